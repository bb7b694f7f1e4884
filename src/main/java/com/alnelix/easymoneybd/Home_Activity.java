/*
 * Implements the app's home screen, which shows the user's profile and balance, an auto-scrolling
 * image slider, Audience Network ads and an hourly rewarded-video claim. On creation it shows a
 * blocking progress dialog and posts the stored session email and password to the profile
 * endpoint; the reply fills the name, email and balance views, may enable the hourly button, and
 * may block the account. The hourly claim runs as a chain: loadProfile sees "Claim",
 * startAdCountdown polls adLoaded every 5 s, then hourlyceking plays the video. When the video
 * completes, startRewardCountdown waits 10 s and sendRedeemRequest posts 20 points, and a
 * successful reply calls loadProfile again. progressDialog, session, appConfig and adLoaded are
 * shared by all these steps.
 */
package com.alnelix.easymoneybd;

import android.animation.ArgbEvaluator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.helper.AppConfig;
import app.core.helpers.NativeAdListener;
import app.core.helper.SessionManager;
import app.core.helpers.slider.SliderAdapter;
import app.core.helpers.slider.SliderItem;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.codemybrainsout.ratingdialog.RatingDialog;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the navigation drawer's item listener, so drawer taps arrive in
 * onNavigationItemSelected below.
 */
public class Home_Activity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener{

    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ImageView menuButton;
    public TextView drawerNameText, drawerEmailText;

    /**
     * Background colour for each slider page, indexed like the slider items. onPageScrolled blends
     * neighbouring entries, so this needs at least as many entries as pages for every page to get
     * its own colour.
     */
    public Integer[] pageColors = null;
    public ViewPager viewPager;
    public SliderAdapter sliderAdapter;
    public List<SliderItem> sliderItems;
    public Timer sliderTimer;
    /**
     * Kept as a field so every scroll callback reuses one evaluator to blend two ARGB colours by
     * the scroll fraction.
     */
    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public TextView hourlyText;
    public ImageView hourlyButton;

    public TextView nameText,emailText;
    public TextView coinText,bdtText;

    public RelativeLayout winerLayout;
    public RelativeLayout redeemLayout;
    public RelativeLayout ratingLayout;
    public RelativeLayout aboutLayout;

    public ProgressDialog progressDialog;
    public SessionManager session;
    public AppConfig appConfig;


    //ads
    public InterstitialAd interstitialAd;
    public InterstitialAdListener interstitialListener;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;


    public RewardedVideoAd rewardedVideoAd;
    /**
     * Set by the rewarded listener when a video finishes loading and cleared when one is closed.
     * startAdCountdown polls it to decide when to enable the hourly button.
     */
    public boolean adLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);




        FirebaseAnalytics.getInstance(this);

        session = new SessionManager(this);
        appConfig = new AppConfig();

        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer);
        menuButton = (ImageView) findViewById(R.id.menu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        View hView =  navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);
        drawerNameText = (TextView) hView.findViewById(R.id.textView2);
        drawerEmailText = (TextView) hView.findViewById(R.id.textView3);


        // The one dialog shared by loadProfile, sendRedeemRequest and hourlyceking, each of which
        // dismisses it.
        progressDialog = new ProgressDialog(this,R.style.Theme_MyDialog);
        // Not cancelable, so the screen stays covered until the first profile reply or error
        // arrives. Both loadProfile callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        progressDialog.show();

        // Runs after the dialog is shown so the dialog covers the wait for the network reply.
        loadProfile();


        // Four slides. The auto-advance task below wraps from index 3 back to 0, so it depends on
        // this count.
        sliderItems = new ArrayList<>();
        sliderItems.add(new SliderItem(R.drawable.ic_call_activity,getString(R.string.title_slider_001)));
        sliderItems.add(new SliderItem(R.drawable.ic_moneybag,getString(R.string.title_slider_002)));
        sliderItems.add(new SliderItem(R.drawable.task_games_img,getString(R.string.title_slider_003)));
        sliderItems.add(new SliderItem(R.drawable.ic_click_force_item_thumb,getString(R.string.title_slider_004)));

        sliderAdapter = new SliderAdapter(sliderItems,this);

        hourlyText = (TextView) findViewById(R.id.hourlytext);
        hourlyButton = (ImageView) findViewById(R.id.hourlyceking);


        nameText = (TextView) findViewById(R.id.nameid);
        emailText = (TextView) findViewById(R.id.emailid);

        coinText = (TextView) findViewById(R.id.cointextid);
        bdtText = (TextView) findViewById(R.id.bdtid);


        winerLayout = (RelativeLayout) findViewById(R.id.winerid);
        winerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home_Activity.this,Last_winer.class));
                overridePendingTransition(R.anim.slide_left,R.anim.slide_right);
            }
        });


        redeemLayout = (RelativeLayout) findViewById(R.id.redeemid);
        redeemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home_Activity.this,Withdrow.class));
                overridePendingTransition(R.anim.slide_left,R.anim.slide_right);
            }
        });


        ratingLayout = (RelativeLayout) findViewById(R.id.ratingid);
        ratingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showRateDialog();
            }
        });

        aboutLayout = (RelativeLayout) findViewById(R.id.aboutusid);
        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Home_Activity.this,Invite_Activity.class));
                overridePendingTransition(R.anim.slide_left,R.anim.slide_right);
            }
        });


        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(sliderAdapter);
        viewPager.setPadding(50,0,50,0);


        // Timer tasks run on a background thread, so the page change is posted to the pager to run
        // on the UI thread. At index 3 the pager returns to 0; otherwise it moves forward by one
        // page.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewPager.getCurrentItem() == 0){
                            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                        }
                        if(viewPager.getCurrentItem() == 3){
                            viewPager.setCurrentItem(0);
                        }else{
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    }
                });
            }
        };

        sliderTimer = new Timer();
        // First advance comes after 3 s, then one every 3 s until onDestroy cancels the timer.
        sliderTimer.schedule(timerTask,3000,3000);


        // All four entries are currently the same colour, so the blend in onPageScrolled gives a
        // constant background.
        pageColors=new Integer[]{
                getResources().getColor(R.color.white_light),
                getResources().getColor(R.color.white_light),
                getResources().getColor(R.color.white_light),
                getResources().getColor(R.color.white_light),


        };


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                int colorUpdate;
                // Both bounds are checked so position+1 can never index past the adapter or the
                // colour array. For example, at position 1 with offset 0.5 the colour is the
                // midpoint of entries 1 and 2. At position 3, the last page, the else branch uses
                // the last colour.
                if(position<(sliderAdapter.getCount()-1) && position<(pageColors.length-1)){
                    colorUpdate = (int) colorEvaluator.evaluate(positionOffset,pageColors[position],pageColors[position+1]);
                }else{
                    colorUpdate = pageColors[pageColors.length-1];
                }
                viewPager.setBackgroundColor(colorUpdate);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



        AudienceNetworkAds.initialize(this);

        // The interstitial listener below shows the ad the moment it finishes loading. All its
        // other callbacks do nothing, so a load error simply means no ad appears.
        interstitialAd = new InterstitialAd(this,appConfig.interstitialAdId);
        interstitialListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };


        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialListener)
                        .withCacheFlags(CacheFlag.ALL)
                        .build());



        // Loading is handed to NativeAdListener, which is given this activity.
        nativeAd = new NativeAd(this, appConfig.nativeAdId);

        NativeAdListener nativeAdListener = new NativeAdListener(this);

        NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build();

        nativeAd.loadAd(loadAdConfig);



        rewardedVideoAd = new RewardedVideoAd(this, appConfig.rewardedAdId);

        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only raises the flag; the button itself is enabled on the next startAdCountdown
                // tick that sees it.
                adLoaded = true;

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            // Runs once the video has been watched to the end. The reward request then goes out
            // after startRewardCountdown's 10 s delay, not right away.
            @Override
            public void onRewardedVideoCompleted() {
                showToast("Checking Successful");
                startRewardCountdown();
            }

            @Override
            public void onRewardedVideoClosed() {
                // Clearing the flag before reloading makes startAdCountdown show "Preparing Now"
                // until a new video is ready. Inside this anonymous class, `this` is the listener
                // itself, so the reload keeps the same callbacks.
                adLoaded = false;
                rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(this).build());

            }
        };


        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }



    /**
     * Posts a points claim together with the session email, password and location. A reply whose
     * "error" field is false triggers loadProfile, which refreshes the balance views.
     */
    public final void sendRedeemRequest(final String points, final String way){


        StringRequest stringRequest = new StringRequest(Request.Method.POST, appConfig.redeemUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // Dismissed before parsing, so a malformed reply still frees the screen. The
                    // JSONException is only printed.
                    progressDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");

                    if (!error){
                        loadProfile();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network failures are only shown as a toast built from the error's string form.
                // Unlike loadProfile, this path does not dismiss the dialog.
                showToast("" + error);
            }
        })
        {
            @Override
            public Map<String, String> getParams() {

                Map<String,String> map = new HashMap<String, String>();
                map.put("email",session.getEmail());
                map.put("points",points);
                map.put("way",way);
                map.put("locationa",session.getLocation());
                map.put("FCM_APP_ID",appConfig.fcmAppId);
                map.put("password",session.getPassword());


                return map;
            }
        };



        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Uses a 50 s socket timeout with Volley's default retry count and backoff. A new request
        // queue is created on every call.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the session email and password to the profile endpoint. The same reply updates the
     * main views and the drawer header, decides the hourly button state, and checks whether the
     * account is blocked.
     */
    public void loadProfile(){


        StringRequest stringRequest = new StringRequest(Request.Method.POST, appConfig.profileUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    progressDialog.dismiss();

                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");

                    if (!error){

                        // getString throws when a key is absent, so a reply missing a later key
                        // leaves the views already set here updated and skips everything after it,
                        // including the block check.
                        nameText.setText(jsonObject.getString("name"));
                        drawerNameText.setText(jsonObject.getString("name"));
                        emailText.setText(jsonObject.getString("email"));
                        drawerEmailText.setText(jsonObject.getString("email"));
                        coinText.setText(jsonObject.getString("poin"));
                        bdtText.setText(jsonObject.getString("equal"));

                        String checking = jsonObject.getString("checking");

                        // Only the exact value "Claim" starts the ad polling. Any other value
                        // disables the hourly button until a later profile load returns "Claim".
                        if (checking.equals("Claim")){
                            startAdCountdown();
                        }else {
                            hourlyButton.setClickable(false);
                            hourlyText.setText("Preparing Now");
                        }

                        String userstat = jsonObject.getString("User_Stat");

                        // Any User_Stat other than the string "1" shows the non-cancelable blocked
                        // dialog, whose only button closes this screen.
                        if(!userstat.equals("1")){

                            showBlockedDialog();
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressDialog.dismiss();
                showToast("" + error);
            }
        })
        {
            @Override
            public Map<String, String> getParams() {

                Map<String,String> map = new HashMap<String, String>();
                map.put("email",session.getEmail());
                map.put("password",session.getPassword());


                return map;
            }
        };



        RequestQueue requestQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Takes a View, the form Android needs for a handler named in a layout onClick attribute. The
     * same applies to the other single-View methods below.
     */
    public void telegram(View view) {

        openUrl(session.getTelegramLink());
    }

    /**
     * Waits 5 s, then enables the hourly button if a rewarded video has loaded. Otherwise it
     * starts itself again, so it polls every 5 s until adLoaded is true.
     */
    public final void startAdCountdown(){
        new CountDownTimer(5000,1000){
            @Override
            public void onTick(long millisLeft){}

            @Override
            public void onFinish(){

                // Each tick schedules the next one, so this check is what ends the chain once the
                // activity is destroyed. Without it the callback would touch views of a finished
                // screen.
                if(isDestroyed()) return;
                if(adLoaded){
                    hourlyButton.setClickable(true);
                    hourlyText.setText("Whatch Now");
                }else{
                    // Restarting first and then resetting the label keeps the button disabled
                    // while polling continues.
                    startAdCountdown();
                    hourlyButton.setClickable(false);
                    hourlyText.setText("Preparing Now");
                }
            }
        }.start();
    }

    /**
     * Waits 10 s after a completed video and then claims 20 points with way "checking". Nothing
     * cancels this timer.
     */
    public void startRewardCountdown(){
        new CountDownTimer(10000,1000){
            @Override
            public void onTick(long millisLeft){}

            @Override
            public void onFinish(){

                sendRedeemRequest("20", "checking");
            }
        }.start();
    }

    public void showRateDialog(){

        RatingDialog.Builder builder = new RatingDialog.Builder(this);
        builder.icon(getDrawable(R.drawable.review_ic));
        // Passes 3 as the library's rating threshold, which decides whether the user is sent to
        // the store page or to the feedback form.
        builder.threshold(3);
        builder.title(R.string.rate_dialog_title, R.color.black);
        builder.positiveButton(R.string.rate_dialog_cancel, R.color.colorPrimaryDark, 0, null);
        builder.negativeButton(R.string.rate_dialog_no, R.color.grey_500, 0, null);
        builder.formTitle(R.string.rate_dialog_suggest, null);
        builder.formHint(R.string.rate_dialog_suggestion, null);
        builder.formSubmitText(R.string.rate_dialog_submit, null, 0);
        builder.formCancelText(R.string.rate_form_cancel, null, 0);
        builder.playstoreUrl("http://play.google.com/store/apps/details?id=" + getPackageName());
        // The library takes a Kotlin function, so the Java lambda must return Unit.INSTANCE. The
        // submitted review text is not used.
        builder.onRatingBarFormSubmit(review -> {

            return Unit.INSTANCE;
        });
        builder.build().show();
    }
    public void spinplay (View view){

        startActivity(new Intent(this,Spin_play.class));
        overridePendingTransition(R.anim.slide_left,R.anim.slide_right);

    }
    public void spinplay2 (View view){

        startActivity(new Intent(this,Spin3.class));
        overridePendingTransition(R.anim.slide_left,R.anim.slide_right);

    }
    public void chaptchatype (View view){

        startActivity(new Intent(this,Chaptach_Play.class));
        overridePendingTransition(R.anim.slide_left,R.anim.slide_right);

    }

    public void readnews (View view){

        startActivity(new Intent(this,Read_News.class));
        overridePendingTransition(R.anim.slide_left,R.anim.slide_right);

    }


    /**
     * Back never closes the screen directly; it only opens the exit dialog, and its "ok" button
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {

        showExitDialog();
    }


    public void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Home_Activity.this);

        builder.setIcon(R.drawable.exit_ic);
        builder.setMessage(" Do you want to you Exit ?");
        builder.setTitle(" Exit !");
        builder.setCancelable(true);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Home_Activity.this.finish();

            }
        });

        builder.setNegativeButton("Rate us", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showRateDialog();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Gravity is set on the window after show(), which moves the dialog to the bottom of the
        // screen.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void showBlockedDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.bell_ic);
        builder.setMessage(" Sorry ! Your Account Has been Blocked !");
        builder.setTitle(" Block !");
        // Not cancelable, so back or an outside tap cannot dismiss the blocked notice. Only "ok"
        // closes it, and that finishes the activity.
        builder.setCancelable(false);

        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Home_Activity.this.finish();

            }
        });

        builder.show();
    }



    /**
     * Fills the native ad container from a loaded ad. Each call inflates a new banner view and
     * appends it to the container.
     */
    public final void populateNativeAd(NativeAd nativeAd) {

        // Unregistering first detaches the ad from any views bound in an earlier call before it is
        // registered again below.
        nativeAd.unregisterView();


        nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);


        LayoutInflater inflater = LayoutInflater.from(Home_Activity.this);

        nativeAdView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);


        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Home_Activity.this, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        // The ad-choices slot is cleared before the options view is added, so repeated calls leave
        // only one options view.
        adChoicesContainer.addView(adOptionsView, 0);


        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The button is hidden with INVISIBLE rather than GONE, so it still takes up its space
        // when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Only the title and the call-to-action button are registered as clickable, so taps on the
        // body or social text do nothing.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()){
            // Builds a plain-text share containing this app's store link and opens it through a
            // chooser titled "Share Now".
            case R.id.sahreid:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBody = "Install this apps and get more reward "+"This APP Link : "+"http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
                String shareSubject = getResources().getString(R.string.app_name);
                share.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(share, "Share Now"));
                break;

            case R.id.rateus:
                showRateDialog();
                break;

            case R.id.redeemid:

                startActivity(new Intent(Home_Activity.this,Withdrow.class));
                overridePendingTransition(R.anim.slide_left,R.anim.slide_right);

                break;

            // The privacy and contact items both open the same link stored in the session.
            case R.id.privacy:

                openUrl(session.getTelegramLink());

                break;

            case R.id.contactus:

                openUrl(session.getTelegramLink());

                break;
        }

        // The drawer is closed and true is returned for every item, including ids that no case
        // handles, so every tap counts as handled.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Opens the address in an outside app through a browsable VIEW intent.
     */
    public final void openUrl(String adressUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(adressUrl));
        startActivity(intent);
    }

    public void showToast(String message){

        // The empty-string concatenation turns a null message into the text "null" instead of
        // failing.
        Toast.makeText(this,""+message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Plays the rewarded video only when one is loaded and not invalidated; otherwise it shows a
     * toast. It also dismisses the shared progress dialog, which may still be showing.
     */
    public void hourlyceking(View view) {

        progressDialog.dismiss();

        if(rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()){

            showToast("Unable to load this video");
        }
        else if(rewardedVideoAd.isAdInvalidated()){

            showToast("Unable to load this video");
        }
        else{
            rewardedVideoAd.show();

        }

        // Runs on every path, so the button is disabled whether or not the video played. It is
        // enabled again only by startAdCountdown, after loadProfile returns "Claim".
        hourlyText.setText("Preparing Now");
        hourlyButton.setClickable(false);

    }

    public void ceking(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the slider timer so its task no longer posts page changes to a destroyed pager.
        sliderTimer.cancel();
    }
}
