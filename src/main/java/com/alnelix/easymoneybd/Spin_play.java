/*
 * Runs the spin-wheel screen: on create it sets up the ad SDK, shows a blocking progress dialog
 * and posts the stored credentials to load the account's points and spin status, whose reply
 * decides whether the play button is enabled or a full-screen waiting dialog shows the time left.
 * Tapping play turns the wheel image by a random angle, and when that animation ends a win dialog
 * opens; confirming it updates the session's completed and available spin counters, locks the
 * button for eight seconds, then posts the stored win rate, and a successful post reloads the
 * status. With no spins left, a bonus dialog instead grants ten spins after a one-minute timer.
 * Both timers are kept in the shared countDownTimer field, which back and up navigation cancel.
 */
package com.alnelix.easymoneybd;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.core.helper.AppConfig;
import app.core.helper.DialogCloseListener;
import app.core.helper.SessionManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Spin_play extends AppCompatActivity {

    public ImageView imageView;
    public Button spinButton;
    /**
     * Angles in degrees; currentRotation keeps the end angle of the last spin so the next spin can
     * start from where the wheel visibly stopped.
     */
    public int startRotation = 0;
    public int currentRotation = 0;
    public Random random;
    public Toolbar toolbar;
    public TextView pointsText, bdtText,availableText, completedText;
    public SessionManager session;
    public AppConfig config;
    public ProgressDialog progressDialog;

    /**
     * Holds whichever timer was started last, from the bonus flow or the post-win lock, so leaving
     * the screen can cancel it.
     */
    public CountDownTimer countDownTimer;
    public StartAppAd startAppAd;

    /**
     * Cancelling the timer after leaving keeps its onFinish from later writing to the views and
     * session of a screen that is already gone.
     */
    @Override
    public void onBackPressed() {
        showAds();
        progressDialog.dismiss();
        super.onBackPressed();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //disable start app ad load on splash
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_spin_play);
        config = new AppConfig();
        session = new SessionManager(this);
        // The SDK is initialised with the configured app id before the ad object is created, then
        // an ad is loaded and shown straight away.
        StartAppSDK.init(this, config.startAppId, true);
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
        startAppAd.showAd();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Not cancelable, so the screen stays blocked until the status reply, a request error or a
        // displayed ad dismisses it.
        progressDialog = new ProgressDialog(this, R.style.Theme_MyDialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.show();
        ///Ui
        pointsText = (TextView) findViewById(R.id.cointxvid);
        bdtText = (TextView) findViewById(R.id.bdtid);
        availableText = (TextView) findViewById(R.id.spiinavailableid);
        completedText = (TextView) findViewById(R.id.spincompleteid);
        spinButton = (Button) findViewById(R.id.playbtnid);

        imageView = (ImageView) findViewById(R.id.wheeel);
        // The status request is asynchronous; its reply can arrive after the location notice below
        // is already showing.
        loadSpinStatus();
        // For this stored location a non-cancelable notice is shown whose only button closes the
        // screen; getLocation must not return null here.
        if (session.getLocation().equals("Bangladesh")){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.bell_ic);
            builder.setMessage("\u09b8\u09cd\u09aa\u09bf\u09a8 \u098f\u09b0 \u0995\u09be\u099c \u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6 \u09a5\u09c7\u0995\u09c7 \u09b8\u09ae\u09cd\u09aa\u09c1\u09a8\u09cd\u09a8 \u0995\u09b0\u09be \u09af\u09be\u09ac\u09c7 \u09a8\u09be \u0964 \u09b8\u09cd\u09aa\u09bf\u09a8\u09c7\u09b0 \u0995\u09be\u099c \u0995\u09b0\u09a4\u09c7 \u098f\u0995\u099f\u09bf \u09ad\u09bf\u09aa\u09bf\u098f\u09a8 \u0995\u09be\u09a8\u09c7\u0995\u09cd\u099f  \u0995\u09b0\u09c7 \u0989\u09b8 \u09ac\u09be \u0989\u0995\u09c7 \u09a5\u09c7\u0995\u09c7 \u0995\u09be\u099c \u0995\u09b0\u09c1\u09a8 \u0964");
            builder.setTitle( " Notice !");
            builder.setCancelable(false);
            builder.setPositiveButton(
                    "Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            progressDialog.dismiss();
                            finish();
                        }
                    });
            builder.show();

        }
        // Labels are filled from the locally stored counters, not from the server reply, and the
        // completed count is shown against config.spinLimit.
        availableText.setText( "Spin Available : " + String.valueOf(session.getAvailableSpins()));
        completedText.setText("Spin Complete : " + session.getCompletedSpins() + "/" + config.spinLimit);
        ///@banner adds

        RelativeLayout mainLayout = findViewById(R.id.mainLayout); // Root layout id
        // The medium-rectangle ad is added in code to the root layout, centred horizontally and
        // pinned to the bottom.
        Mrec banner = new Mrec(this);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainLayout.addView(banner, params);
        ///

        random = new Random();

        spinButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The local available-spin counter gates play; at zero or below the bonus dialog
                // is offered instead.
                if (session.getAvailableSpins()>0) {
                    // Example: a previous end angle of 1000 gives a start of 280; if nextInt
                    // returns 500 the new end is 1220, so the wheel turns 940 degrees. The end
                    // always lies between 720 and 4319, so every spin covers at least two full
                    // turns.
                    startRotation =  (currentRotation % 360);
                    currentRotation = 720 + random.nextInt(3600);
                    RotateAnimation rotateAnimation = new RotateAnimation(startRotation, currentRotation,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    // fillAfter keeps the wheel at its end angle, which must match currentRotation
                    // for the next start angle to line up with what is on screen.
                    rotateAnimation.setDuration(3600);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setInterpolator(new DecelerateInterpolator());
                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        public void onAnimationStart(Animation animation) {

                        }
                        // The win dialog opens only once the deceleration has finished, so the
                        // result appears after the wheel stops.
                        public void onAnimationEnd(Animation animation) {
                            //////
                            showWinDialog();
                        }

                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    imageView.startAnimation(rotateAnimation);
                }
                else {
                    showBonusDialog();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation finishes the screen and cancels any running timer, for the same reason
            // as the back button.
            case android.R.id.home:
                finish();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Takes a View so it can serve as a layout click handler; it opens a share chooser with plain
     * text built from the app name and a store link for this package.
     */
    public void sharea(View view) {
        Intent intent=new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Download this APP From : http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        startActivity(Intent.createChooser(intent,"Share Now"));
    }


    /**
     * Posts email and password and expects a JSON object with an error flag, the points (poin),
     * their money equivalent (equal) and last_sp_clm1, which is either "Claim" or the text of the
     * time still to wait.
     */
    public void loadSpinStatus() {
        StringRequest strReq = new StringRequest(Request.Method.POST, config.spinStatusUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Skips all work once the screen is finishing, so no dialog is shown on a closing
                // window.
                if (isFinishing()) return;
                try {
                    progressDialog.dismiss();
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {

                        pointsText.setText(jObj.getString("poin")) ;
                        bdtText.setText(jObj.getString("equal")) ;
                        // Only the exact value "Claim" enables play; any other value is taken as
                        // the remaining wait and shown on the button and in the waiting dialog.
                        if (jObj.getString("last_sp_clm1").equals("Claim")) {
                            spinButton.setText(" Play Spin ");
                            spinButton.setClickable(true);
                        } else {
                            spinButton.setClickable(false);
                            spinButton.setText(jObj.getString("last_sp_clm1")+ " Left");
                            ///
                            final Dialog dialog = new Dialog(Spin_play.this);
                            dialog.setContentView(R.layout.waiter_layout);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.Don_to_up;
                            TextView timer = (TextView) dialog.findViewById(R.id.timer);
                            timer.setText(jObj.getString("last_sp_clm1")+ " Left");
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog.findViewById(R.id.closid).setOnClickListener(new DialogCloseListener(this,dialog));
                            // Back cannot dismiss the waiting dialog, so its close button with
                            // DialogCloseListener is the only way out.
                            dialog.setCancelable(false);
                            dialog.show();

                            ///
                        }
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure also clears the blocking dialog so the screen does not stay
                // locked, and shows the error text.
                progressDialog.dismiss();
                Toast.makeText(Spin_play.this, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", session.getEmail());
                params.put("password", session.getPassword());
                return params;
            }

        };
        // A new request queue is built on every call; the 50 second timeout keeps slow servers
        // from failing early.
        RequestQueue requestQueue = Volley.newRequestQueue(Spin_play.this);
        strReq.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);
    }


    /**
     * The notice text comes from the free_spin_notice preference written by the splash screen,
     * with "00" when it was never stored.
     */
    public void showBonusDialog() {
        showAds();
        final Dialog dialog = new Dialog(Spin_play.this);
        dialog.setContentView(R.layout.bonus1);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Don_to_up;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView textView = (TextView) dialog.findViewById(R.id.freespintext);
        String ntc = session.getPreferences().getString("free_spin_notice", "00");
        textView.setText("" + ntc);

        dialog.findViewById(R.id.doubleid).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
///////////////
                showAds();
                dialog.dismiss();
                // The play button stays disabled while the bonus timer runs, so no spin can start
                // during the wait.
                spinButton.setClickable(false);
                spinButton.setText("Loading..");
                // Sixty seconds, ticking each second with no visible countdown; only onFinish
                // matters, adding ten spins to the session and re-enabling play.
                countDownTimer = new CountDownTimer(60000, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        int spinIncrease = 10;
                        session.addAvailableSpins(spinIncrease);
                        availableText.setText( "Spin Available : " + String.valueOf(session.getAvailableSpins()));
                        completedText.setText("Spin Complete : " + session.getCompletedSpins() + "/" + config.spinLimit);
                        spinButton.setText("Play Spin");
                        spinButton.setClickable(true);
                    }
                };
                countDownTimer.start();
            }
        });

        // Closing without taking the bonus leaves the play button disabled.
        dialog.findViewById(R.id.closeid).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                spinButton.setClickable(false);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    // for start app
    public void showAds() {
        startAppAd.loadAd();
        startAppAd.showAd();
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {

            }
            @Override
            public void adDisplayed(Ad ad) {
                progressDialog.dismiss();
            }

            @Override
            public void adClicked(Ad ad) {
            }

            public void adNotDisplayed(Ad ad) {
            }
        });
    }
    /**
     * Reports "00" with way "spinplayc", then zeroes the completed counter by adding its negative:
     * 10 completed adds -10, giving 0.
     */
    public void resetSpins() {

        sendSpinResult("00","spinplayc");
        int spncomplete = session.getCompletedSpins() * -1;
        session.addCompletedSpins(spncomplete);
        availableText.setText(" " +String.valueOf(session.getAvailableSpins()));
        completedText.setText("Spin Complete : " + session.getCompletedSpins() + "/" + config.spinLimit);
    }
    /**
     * Opened after each spin; the claim button commits the spin, while the close button only
     * dismisses the dialog and leaves both counters unchanged.
     */
    public void showWinDialog() {
        showAds();
        final Dialog dialog = new Dialog(Spin_play.this);
        dialog.setContentView(R.layout.win_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Don_to_up;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.findViewById(R.id.doubleid).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
///////////////
                dialog.dismiss();
                // Each claim moves one spin from available to completed; the server report is sent
                // only after the eight-second lock.
                session.addCompletedSpins(1);
                // decress spin
                session.addAvailableSpins(-1);

                showAds();
                // Example with spinLimit 10: completed goes from 9 to 10, reaching the limit, so
                // resetSpins reports "00" and puts the counter back to 0 before the labels are
                // redrawn.
                if (session.getCompletedSpins() >= config.spinLimit) {
                    resetSpins();
                }
                availableText.setText( "Spin Available : " + String.valueOf(session.getAvailableSpins()));
                completedText.setText("Spin Complete : " + session.getCompletedSpins() + "/" + config.spinLimit);
                spinButton.setClickable(false);
                // Locks play for eight seconds; the tick shows whole seconds by integer division,
                // so 7999 ms left shows as 7.
                countDownTimer = new CountDownTimer(8000, 1000) {

                    public void onTick(long millisUntilFinished) {

                        spinButton.setText("Remaining : " + millisUntilFinished / 1000);
                    }

                    public void onFinish() {
                        spinButton.setClickable(true);
                        spinButton.setText("play Spin");
                        // The reported points are the save_spin_win_rate preference stored by the
                        // splash screen, or "A" if it was never stored; way "Spin_Play" marks a
                        // normal spin.
                        sendSpinResult(session.getPreferences().getString("save_spin_win_rate","A"),"Spin_Play");
                        showAds();
                    }

                };
                countDownTimer.start();
            }
        });
        dialog.findViewById(R.id.closeid).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Posts the points and way together with the email, location, FCM app id and password; a reply
     * without an error flag triggers loadSpinStatus so points and the wait state are refreshed.
     */
    public final void sendSpinResult(final String points, final String way) {
        StringRequest strReq = new StringRequest(Request.Method.POST, config.spinPointsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String mResponse) {
                try {
                    // The progress dialog is dismissed before parsing, so it clears even when the
                    // reply holds an error or is malformed.
                    progressDialog.dismiss();
                    JSONObject jObj = new JSONObject(mResponse);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // reload userdata
                        loadSpinStatus();

                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures only show a toast; the spin already counted locally is neither rolled
                // back nor resent.
                Toast.makeText(Spin_play.this, "" + volleyError, Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<>();
                params.put("email", session.getEmail());
                params.put("points", points);
                params.put("way", way);
                params.put("locationa", session.getLocation());
                params.put("FCM_APP_ID",config.fcmAppId);
                params.put("password", session.getPassword());
                return params;
            }

        };

        RequestQueue requestQueue = Volley.newRequestQueue(Spin_play.this);
        strReq.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);
    }

}
