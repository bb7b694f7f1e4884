/*
 * Tests the spin screen against the stub server for rahim: the points shown, a counted spin and
 * its win sent, the end of a round with its wait, the free-spin bonus, the notice by location,
 * sharing and leaving, and the banner. start signs in and stores the win rate and the bonus notice
 * before the screen is built, then waits until the points text is filled. Spin counts come from
 * the session, so each test sets them before calling start.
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
import android.os.Looper;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.sdk.ads.banner.Mrec;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SpinPlayTest extends AppTest {

    Spin_play start() throws Exception {
        signIn("rahim@example.com", "rahim123");
        // The points go from 500 to 505 after a collected spin, and the notice text is checked in
        // the bonus dialog.
        session.getEditor().putString("save_spin_win_rate", "5").putString("free_spin_notice", "Get 10 free spins").commit();
        Spin_play spin = Robolectric.buildActivity(Spin_play.class).setup().get();
        await(() -> spin.pointsText.getText().length() > 0);
        return spin;
    }

    // turns the wheel and collects the win
    static void spinAndCollect(Spin_play spin) {
        // The wheel turns as a RotateAnimation, and 4 s of drawn frames let the result dialog
        // appear. That dialog's doubleid button collects the win.
        spin.spinButton.performClick();
        assertTrue(spin.imageView.getAnimation() instanceof RotateAnimation);
        pass(spin, 4000);
        ShadowDialog.getLatestDialog().findViewById(R.id.doubleid).performClick();
    }

    @Test
    public void showsThePointsAndPlay() throws Exception {
        Spin_play spin = start();
        assertEquals("500", spin.pointsText.getText().toString());
        assertEquals("25.00", spin.bdtText.getText().toString());
        assertEquals(" Play Spin ", spin.spinButton.getText().toString());
        assertTrue(spin.spinButton.isClickable());
        assertFalse(spin.progressDialog.isShowing());
    }

    @Test
    public void aSpinIsCountedAndItsWinSent() throws Exception {
        // 3 available spins before the spin leave 2 after it, and the completed count goes from 0
        // to 1 of 10.
        session.addAvailableSpins(3);
        Spin_play spin = start();
        spinAndCollect(spin);
        assertEquals("Spin Available : 2", spin.availableText.getText().toString());
        assertEquals("Spin Complete : 1/10", spin.completedText.getText().toString());
        // The button is disabled right after the spin. After 8 s more the points read 505, which
        // is 500 plus 5.
        assertFalse(spin.spinButton.isClickable());
        pass(spin, 8000);
        await(() -> spin.pointsText.getText().toString().equals("505"));

        // With the server down, the same flow ends in a toast that names the connection error.
        server.stop(0);
        spinAndCollect(spin);
        pass(spin, 8000);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));
    }

    @Test
    public void theLastSpinOfARoundResetsItAndTheWaitShows() throws Exception {
        // 9 of 10 spins are already completed, so this spin ends the round. The count goes back to
        // 0, and a 30-minute wait shows on the button and in a dialog.
        session.addAvailableSpins(1);
        session.addCompletedSpins(9);
        Spin_play spin = start();
        spinAndCollect(spin);
        assertEquals(0, session.getCompletedSpins());
        assertEquals("Spin Complete : 0/10", spin.completedText.getText().toString());
        await(() -> spin.spinButton.getText().toString().equals("30:00 Left"));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("30:00 Left", ((TextView) wait.findViewById(R.id.timer)).getText().toString());
        // closid dismisses the wait dialog.
        wait.findViewById(R.id.closid).performClick();
        assertFalse(wait.isShowing());
    }

    @Test
    public void withoutSpinsTheBonusGivesTenAfterAMinute() throws Exception {
        // With no spins available, the spin button opens the bonus dialog with the stored notice,
        // and closing it leaves the button disabled.
        Spin_play spin = start();
        spin.spinButton.performClick();
        Dialog bonus = ShadowDialog.getLatestDialog();
        assertEquals("Get 10 free spins", ((TextView) bonus.findViewById(R.id.freespintext)).getText().toString());
        bonus.findViewById(R.id.closeid).performClick();
        assertFalse(spin.spinButton.isClickable());

        spin.spinButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.doubleid).performClick();
        // idleFor moves the main looper's clock by exactly this much. At 59 s no spins have been
        // added; at 60 s there are ten and the button is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, session.getAvailableSpins());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Spin Available : 10", spin.availableText.getText().toString());
        assertTrue(spin.spinButton.isClickable());
    }

    @Test
    public void inBangladeshTheNoticeClosesTheScreen() throws Exception {
        // A stored location of Bangladesh makes the screen show a notice whose positive button
        // closes it.
        session.getEditor().putString("location", "Bangladesh").commit();
        Spin_play spin = start();
        AlertDialog notice = awaitAlert(" Notice !");
        press(notice, DialogInterface.BUTTON_POSITIVE);
        assertTrue(spin.isFinishing());
    }

    @Test
    public void sharesAndLeavesByUpOrBack() throws Exception {
        Spin_play spin = start();
        // Share starts a chooser whose inner intent's text ends with the app's package link.
        click(spin, "Share");
        Intent chooser = shadowOf(spin).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=com.alnelix.easymoneybd"));
        // The up arrow and back both finish the screen. Back is tried on a second, fresh screen,
        // because the first one is already finishing.
        shadowOf(spin).clickMenuItem(android.R.id.home);
        assertTrue(spin.isFinishing());
        Spin_play back = start();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void theBannerIsAddedAndALoadErrorOrAShownAdEndsTheLoading() throws Exception {
        // The server is stopped before the screen is built, so the points request fails. The
        // loading dialog must still close and the error must reach a toast.
        server.stop(0);
        Spin_play spin = Robolectric.buildActivity(Spin_play.class).setup().get();
        RelativeLayout mainLayout = spin.findViewById(R.id.mainLayout);
        // The Mrec banner is added as mainLayout's last child.
        assertTrue(mainLayout.getChildAt(mainLayout.getChildCount() - 1) instanceof Mrec);
        await(() -> !spin.progressDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));
        // Reopening the loading dialog and calling showAds shows that showAds also closes it.
        spin.progressDialog.show();
        spin.showAds();
        assertFalse(spin.progressDialog.isShowing());
    }
}
