/*
 * Tests the home screen against the stub server: the profile load with its blocked and failed
 * cases, the hourly video check-in, the drawer, the slider, the tiles, the rate dialog, the back
 * dialogs and the ads. Each test builds a fresh Home_Activity through start, which signs in and
 * stores a link before the screen is created and then waits for the loading dialog to close.
 * Several screens may be built within one test. They share the preferences and the server's state,
 * so a later screen sees what an earlier one earned.
 */
package com.alnelix.easymoneybd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.facebook.ads.AdOptionsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTest {

    Home_Activity start(String email, String password) throws Exception {
        signIn(email, password);
        // Stored before the screen is built, so the drawer items and the Telegram button open this
        // exact link, which assertOpened checks.
        session.getEditor().putString("telegrame", "https://example.com/telegram").commit();
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // The loading dialog also closes when the request fails, as the wrong-password and
        // stopped-server cases show, so the assertions that follow see the final texts.
        await(() -> !home.progressDialog.isShowing());
        return home;
    }

    static void assertOpened(Home_Activity home, String url) {
        // Consumes the next started intent, so each call checks one opened link, in order.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    static RatingDialog rateDialog() {
        // Casts whatever dialog came last, so call it right after the rate dialog is shown and
        // before any other dialog appears.
        return (RatingDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheProfileTheBlockedDialogOrTheLoadError() throws Exception {
        Home_Activity home = start("rahim@example.com", "rahim123");
        // The stub's profile for rahim shows the name and email both on the page and in the
        // drawer, with 500 coins beside 25.00.
        assertEquals("Rahim Uddin", home.nameText.getText().toString());
        assertEquals("Rahim Uddin", home.drawerNameText.getText().toString());
        assertEquals("rahim@example.com", home.emailText.getText().toString());
        assertEquals("rahim@example.com", home.drawerEmailText.getText().toString());
        assertEquals("500", home.coinText.getText().toString());
        assertEquals("25.00", home.bdtText.getText().toString());

        // For karim the server answers with a block; the dialog's positive button finishes the
        // screen.
        Home_Activity blocked = start("karim@example.com", "karim123");
        AlertDialog dialog = awaitAlert(" Block !");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(blocked.isFinishing());

        // With a wrong password the profile is not filled in, so the name text stays empty.
        Home_Activity wrong = start("rahim@example.com", "wrong");
        assertEquals("", wrong.nameText.getText().toString());

        // With the server stopped the profile request fails, and its error text reaches a toast.
        server.stop(0);
        start("rahim@example.com", "rahim123");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));
    }

    @Test
    public void hourlyCheckInPaysTwentyPointsOnceAnHourForAWholeVideo() throws Exception {
        // On the first screen the video dialog is dismissed 3 s after the click and then 20 s
        // pass. No success toast may appear, so closing the video early pays nothing.
        Home_Activity closedEarly = start("rahim@example.com", "rahim123");
        pass(closedEarly, 5000);
        closedEarly.hourlyButton.performClick();
        pass(closedEarly, 3000);
        ShadowDialog.getLatestDialog().dismiss();
        pass(closedEarly, 20000);
        assertFalse(ShadowToast.showedToast("Checking Successful"));

        Home_Activity home = start("rahim@example.com", "rahim123");
        assertEquals("500", home.coinText.getText().toString());
        pass(home, 5000);
        assertEquals("Whatch Now", home.hourlyText.getText().toString());
        assertTrue(home.hourlyButton.isClickable());
        // Watching the whole video shows the success toast within 15 s. The coins then reach 520,
        // which is 500 plus twenty.
        home.hourlyButton.performClick();
        pass(home, 15000);
        assertTrue(ShadowToast.showedToast("Checking Successful"));
        pass(home, 10000);
        // An await is used because the coins change only after the server's reply is handled.
        await(() -> home.coinText.getText().toString().equals("520"));

        // A later screen in the same test gets the earned coins and the check-in state from the
        // server: the button is disabled and reads "Preparing Now".
        Home_Activity again = start("rahim@example.com", "rahim123");
        assertEquals("520", again.coinText.getText().toString());
        assertEquals("Preparing Now", again.hourlyText.getText().toString());
        assertFalse(again.hourlyButton.isClickable());
    }

    @Test
    public void theDrawerOpensAndItsItemsDoTheirJobs() throws Exception {
        Home_Activity home = start("rahim@example.com", "rahim123");
        // Opening and closing the drawer are animated, so a second of drawn frames passes before
        // each check.
        home.menuButton.performClick();
        pass(home, 1000);
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
        // performIdentifierAction runs the item's handler as a tap would. Share closes the drawer
        // and starts a chooser whose inner intent carries the share text.
        home.navigationView.getMenu().performIdentifierAction(R.id.sahreid, 0);
        pass(home, 1000);
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=com.alnelix.easymoneybd"));

        // The items below start or show something at once, so each one is checked right after its
        // action.
        home.navigationView.getMenu().performIdentifierAction(R.id.rateus, 0);
        assertTrue(rateDialog().isShowing());
        home.navigationView.getMenu().performIdentifierAction(R.id.redeemid, 0);
        assertStarted(home, Withdrow.class);
        home.navigationView.getMenu().performIdentifierAction(R.id.privacy, 0);
        // Both privacy and contact open the stored Telegram link.
        assertOpened(home, "https://example.com/telegram");
        home.navigationView.getMenu().performIdentifierAction(R.id.contactus, 0);
        assertOpened(home, "https://example.com/telegram");
    }

    @Test
    public void theSliderShowsFourPagesAndTurnsEveryThreeSeconds() throws Exception {
        Home_Activity home = start("rahim@example.com", "rahim123");
        // There are four pages, and the first inflated page holds the first slider title and a set
        // image.
        assertEquals(4, home.viewPager.getAdapter().getCount());
        View page = home.viewPager.getChildAt(0);
        assertEquals(home.getString(R.string.title_slider_001), ((TextView) page.findViewById(R.id.slider_title)).getText().toString());
        assertTrue(((ImageView) page.findViewById(R.id.slider_image)).getDrawable() != null);
        // Waits for the pager to turn to the second page on its own.
        await(() -> home.viewPager.getCurrentItem() == 1);
    }

    @Test
    public void tilesAndHandlersOpenTheirScreens() throws Exception {
        Home_Activity home = start("rahim@example.com", "rahim123");
        // Each step consumes one started intent, so the checks must follow the order of the
        // clicks.
        home.winerLayout.performClick();
        assertStarted(home, Last_winer.class);
        home.redeemLayout.performClick();
        assertStarted(home, Withdrow.class);
        home.aboutLayout.performClick();
        assertStarted(home, Invite_Activity.class);
        click(home, "Spin");
        assertStarted(home, Spin_play.class);
        click(home, "Spin 2");
        assertStarted(home, Spin3.class);
        click(home, "Captcha");
        assertStarted(home, Chaptach_Play.class);
        click(home, "Read news");
        assertStarted(home, Read_News.class);
        click(home, "Telegram");
        assertOpened(home, "https://example.com/telegram");
        // The rating tile shows the same rate dialog as the drawer item.
        home.ratingLayout.performClick();
        assertTrue(rateDialog().isShowing());
    }

    @Test
    public void theRateDialogShowsItsTextsAndALowRatingOpensTheForm() throws Exception {
        Home_Activity home = start("rahim@example.com", "rahim123");
        // Called directly, without going through a tile or the drawer item.
        home.showRateDialog();
        Dialog dialog = rateDialog();
        assertEquals(home.getString(R.string.rate_dialog_title), ((TextView) dialog.findViewById(R.id.dialog_rating_title)).getText().toString());
        assertEquals("Maybe Later", ((TextView) dialog.findViewById(R.id.dialog_rating_button_positive)).getText().toString());
        assertEquals("Never", ((TextView) dialog.findViewById(R.id.dialog_rating_button_negative)).getText().toString());
        ((RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(1);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_feedback).getVisibility());
        assertEquals("Where can we improve?", ((TextView) dialog.findViewById(R.id.dialog_rating_feedback_title)).getText().toString());
    }

    @Test
    public void backAsksToExitOrToRate() throws Exception {
        Home_Activity home = start("rahim@example.com", "rahim123");
        // Back shows an exit dialog. Its negative button shows the rate dialog and keeps the
        // screen open, while its positive button finishes the screen.
        home.onBackPressed();
        AlertDialog exit = awaitAlert(" Exit !");
        press(exit, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(rateDialog().isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The second back press is answered at once through the latest alert dialog, without
        // waiting for its title.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void theInterstitialShowsAndTheNativeAdIsFilledIn() throws Exception {
        Home_Activity home = start("rahim@example.com", "rahim123");
        // The latest dialog must be the interstitial. The native ad view must sit first in its
        // container, with the ad's advertiser name, body, call to action and an AdOptionsView
        // filled in after the ad loaded.
        assertEquals("Interstitial ad", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertEquals(home.nativeAdView, home.nativeAdContainer.getChildAt(0));
        assertEquals(home.nativeAd.getAdvertiserName(), ((TextView) home.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(home.nativeAd.getAdBodyText(), ((TextView) home.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertTrue(((ViewGroup) home.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
    }
}
