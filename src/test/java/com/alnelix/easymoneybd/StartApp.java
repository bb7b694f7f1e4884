/*
 * Walks through the app as it starts: it starts the stub server on a free port, optionally signs
 * in with the email and password system properties, then builds the launcher activity and each
 * activity it starts next. For each screen it runs the looper, prints every non-empty text in the
 * view tree and saves a PNG under target/ named after the screen. The walk ends when a screen
 * starts nothing.
 */
package com.alnelix.easymoneybd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.helper.SessionManager;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

// The start, as the host does it: the stand-in server, then the manifest's launcher and each screen
// that the app starts in turn, its texts printed and its picture saved under target/.
// mvn -B test -Dtest=StartApp [-Demail=... -Dpassword=...]  (a user of stubs/server/settings.properties)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        int port = new StubServer("stubs/server/settings.properties").start(0).getAddress().getPort();
        // Set before the launcher is built, because AppConfig reads it when it is constructed.
        System.setProperty("easymoneybd.server", "http://localhost:" + port + "/");
        Context context = RuntimeEnvironment.getApplication();
        // Without -Demail the session stays signed out, so the splash goes to the login screen,
        // which starts nothing and ends the walk.
        if (System.getProperty("email") != null) {
            new SessionManager(context).getEditor().putBoolean("logged_in", true)
                    .putString("email", System.getProperty("email"))
                    .putString("password", System.getProperty("password")).commit();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            // The intent is passed on so the screen receives its extras; asSubclass turns the
            // class name into the Activity type that buildActivity needs.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // 60 rounds advance the looper by 6 s of app time while sleeping 3 s of real time, so
            // that timers fire and server replies arrive.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            View view = screen.getWindow().getDecorView();
            System.out.println("== " + screen.getLocalClassName());
            print(view);
            // The picture takes the decor view's laid-out size, and the NATIVE graphics mode makes
            // the drawing produce real pixels.
            Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/" + screen.getLocalClassName() + ".png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // This is null when the screen started nothing, which ends the loop.
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }

    /**
     * Depth-first: a view's own text comes first, then its children in order, and empty texts are
     * skipped.
     */
    static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
