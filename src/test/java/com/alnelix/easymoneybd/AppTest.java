/*
 * Base class for the Robolectric screen tests. Before each test it starts a StubServer on a free
 * port and points the app's base URL at it, and after the test it stops that server. Its helpers
 * run the main looper until a condition holds, advance the clock in frame-sized steps, find and
 * press dialogs and views, and check which activity was started next. Session writes such as
 * signIn must come before an activity is built, and the base URL is read when an AppConfig is
 * built.
 */
package com.alnelix.easymoneybd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.core.helper.SessionManager;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

// What the tests share: the stand-in server, fresh for each test, and the host's looper and clock.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The server's settings can be changed inside a test, before the screen under test is started,
     * as SplashTest does.
     */
    StubServer stub;
    HttpServer server;
    SessionManager session;

    @Before
    public void startServer() throws Exception {
        stub = new StubServer("stubs/server/settings.properties");
        // Port 0 lets the system pick a free port, so tests never depend on a fixed one.
        server = stub.start(0);
        // This must run before any AppConfig is built, because the base URL is read in a field
        // initializer. The trailing slash lets endpoint paths be appended directly.
        System.setProperty("easymoneybd.server", "http://localhost:" + server.getAddress().getPort() + "/");
        // Opens the same easymoneybd preferences that the app uses, so values written here are
        // what the screens read.
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    void signIn(String email, String password) {
        // Marks the session as logged in with these credentials in one committed edit; a later
        // call overwrites the earlier user.
        session.getEditor().putBoolean("logged_in", true).putString("email", email).putString("password", password).commit();
    }

    // runs the main looper while the server answers, until the condition holds
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 600 rounds with a 10 ms sleep in each, about six seconds of real time. The
        // sleep gives the server and network threads time to reply before the looper runs their
        // callbacks again.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more, so one that is still false after the last round
        // fails the test.
        assertTrue(condition.getAsBoolean());
    }

    // lets time pass on the app's clock, drawing frames for its animations
    static void pass(Activity activity, long millis) {
        // Drawing needs a target, and a 480 by 800 bitmap is enough for that.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Time advances in 16 ms steps, about one frame each. For example, 5000 ms gives 313 steps
        // ending at 5008 ms, so the time passed can exceed millis by up to 15 ms.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // View animations advance while the view is drawn, so each step draws a frame as well
            // as running the looper.
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    // waits for the newest alert dialog to be the one with this title
    static AlertDialog awaitAlert(String title) throws InterruptedException {
        // String.valueOf turns a missing title into "null" instead of throwing, so the wait simply
        // goes on.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs what the click posted, such as the dismissal and any work queued by the
        // button's listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches any text that contains the query, ignoring case, so the loop
        // below keeps only an exact match; otherwise "Spin" would also hit "Spin 2".
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        fail("no " + text);
    }

    static void assertStarted(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive starts in order.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
