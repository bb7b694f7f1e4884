/*
 * Tests the splash screen: its colour, logo and title, the location lookup, the server notice and
 * where the splash sends the user, the update and maintenance dialogs, and the offline toast.
 * Notice fields are changed through the stub's settings before start builds the screen. Navigation
 * is checked through the next started activity.
 */
package com.alnelix.easymoneybd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTest {

    Splash start() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    @Test
    public void showsTheColourLogoAndTitle() {
        Splash splash = start();
        // The content view's first child is the layout, with the logo at index 0 and the title at
        // index 1; reordering the layout breaks these casts.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ImageView logo = (ImageView) layout.getChildAt(0);
        TextView title = (TextView) layout.getChildAt(1);
        assertEquals(splash.getColor(R.color.colorPrimary), ((ColorDrawable) layout.getBackground()).getColor());
        assertEquals("Easy Money BD", title.getText().toString());
        assertEquals(splash.getColor(R.color.white), title.getCurrentTextColor());
        assertTrue(logo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void storesTheLocationOrShowsTheLookupError() throws Exception {
        start();
        // The stub's lookup answers with Singapore, and ConfigResponseListener stores it as the
        // location.
        await(() -> session.getLocation().equals("Singapore"));
        server.stop(0);
        start();
        // the location lookup's error and the notice's
        await(() -> ShadowToast.shownToastCount() == 2);
        // The latest toast must name the connection error.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));
    }

    @Test
    public void storesTheNoticeAndGoesToLoginOrToHome() throws Exception {
        Splash splash = start();
        // peek leaves the intent in place, so assertStarted can still consume it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertStarted(splash, Login_Activity.class);
        assertTrue(splash.isFinishing());
        // These are values the notice reply stored in the session; the home and spin tests read
        // the same keys.
        assertEquals("https://example.com/telegram", session.getTelegramLink());
        assertEquals("5", session.getPreferences().getString("save_spin_win_rate", ""));
        assertEquals("Watch an ad and get 10 free spins", session.getPreferences().getString("free_spin_notice", ""));
        assertTrue(session.getPreferences().getBoolean("task_enabled", false));

        // Once signed in, the same flow goes to the home screen instead of login.
        signIn("rahim@example.com", "rahim123");
        Splash signedIn = start();
        await(() -> shadowOf(signedIn).peekNextStartedActivity() != null);
        assertStarted(signedIn, Home_Activity.class);
        assertTrue(signedIn.isFinishing());
    }

    @Test
    public void anotherVersionAsksForTheUpdate() throws Exception {
        // Changing notice.version in the stub's settings makes the splash ask for an update. The
        // positive button opens notice.dlink, and the negative button then continues to login.
        stub.settings.setProperty("notice.version", "5");
        Splash splash = start();
        AlertDialog dialog = awaitAlert("Updrate your apps. !");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(stub.settings.getProperty("notice.dlink"), download.getDataString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertStarted(splash, Login_Activity.class);
    }

    @Test
    public void maintenanceClosesTheApp() throws Exception {
        // With notice.maintan set, the dialog's positive button finishes the splash and nothing
        // else is started.
        stub.settings.setProperty("notice.maintan", "1");
        Splash splash = start();
        AlertDialog dialog = awaitAlert(" we Maintenance Our Apps !");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutANetworkAsksToCheckTheConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash show the connection toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertTrue(ShadowToast.showedToast("Please Check your Internet Connection"));
    }
}
