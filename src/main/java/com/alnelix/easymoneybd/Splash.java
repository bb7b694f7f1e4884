/*
 * Shows the launch animation and decides where the app goes next. initSplash queues a config GET
 * handled by ConfigResponseListener and ConfigErrorListener, then posts to the notice URL; that
 * notice reply stores this app's settings in session preferences read by other screens, such as
 * the spin win rate and bonus notice, and then shows a maintenance dialog, an update dialog, or
 * opens Home or Login by login state. animationsFinished does nothing, so leaving this screen
 * depends wholly on the notice reply.
 */
package com.alnelix.easymoneybd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.core.helper.AppConfig;
import app.core.helper.ConfigErrorListener;
import app.core.helper.ConfigResponseListener;
import app.core.helper.SessionManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AwesomeSplash{

    public SessionManager session;
    public AppConfig config;
    @Override
    public void animationsFinished() {

    }

    /**
     * Not cancelable, and its only button finishes the activity, so the app cannot be entered
     * while maintenance is flagged.
     */
    public void showMaintenanceDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.bell_ic);
        builder.setMessage( " we are Maintenance our apps .Please try again after some time .." );
        builder.setTitle( " we Maintenance Our Apps !");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.show();
    }

    @Override
    public void initSplash(ConfigSplash configSplash) {
        session = new SessionManager(this);
        config = new AppConfig();
        // Config and notice requests go through separate queues and run independently; neither
        // waits for the other.
        RequestQueue requestQueue = Volley.newRequestQueue(Splash.this);
        Request configRequest = new JsonObjectRequest(Request.Method.GET,
                config.configUrl, null,
                new ConfigResponseListener(this),
                new ConfigErrorListener(this));
        configRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(configRequest);
        ///////Updrate dialog and noticeview
        fetchNotices();
        if (!hasNetwork())
        {
            Toast.makeText( this, "Please Check your Internet Connection", Toast.LENGTH_LONG).show();
        }
        // Only visual settings for the splash library: colours, logo, title text and animation
        // durations in milliseconds.
        configSplash.setBackgroundColor(R.color.colorPrimary);
        configSplash.setAnimCircularRevealDuration(2000);
        configSplash.setRevealFlagX(4);
        configSplash.setRevealFlagY(2);
        configSplash.setLogoSplash(R.drawable.task_video_ads_img);
        configSplash.setAnimLogoSplashDuration(2000);//2000ms = 2s
        configSplash.setOriginalHeight(100);
        configSplash.setOriginalWidth(100);
        configSplash.setAnimLogoSplashTechnique(Techniques.FadeIn);
        configSplash.setOriginalHeight(400);
        configSplash.setOriginalWidth(400);
        configSplash.setAnimPathStrokeDrawingDuration(3000);
        configSplash.setPathSplashStrokeSize(3);
        configSplash.setPathSplashStrokeColor(R.color.colorAccent);
        configSplash.setAnimPathFillingDuration(3000);
        configSplash.setPathSplashFillColor(R.color.white);
        configSplash.setTitleSplash("Easy Money BD");
        configSplash.setTitleTextColor(R.color.white);
        configSplash.setTitleTextSize(30);
        configSplash.setAnimTitleDuration(3000);
        configSplash.setAnimTitleTechnique(Techniques.FlipInX);
    }

    /**
     * True when an active network exists and is connected or connecting; getActiveNetworkInfo
     * gives null with no network, which counts as offline.
     */
    public boolean hasNetwork() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Ok opens the given download link in a browser and leaves this dialog up; Not Now continues
     * to Home or Login using the logged_in preference.
     */
    public void showUpdateDialog(final String url){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.bell_ic);
        builder.setMessage( " New Version Available Updrate your apps." );
        builder.setTitle( "Updrate your apps. !");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                });
        builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (session.getPreferences().getBoolean("logged_in", false)) {
                    Intent my = new Intent(Splash.this, Home_Activity.class);
                    startActivity(my);
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    finish();
                } else {
                    Intent my = new Intent(Splash.this, Login_Activity.class);
                    startActivity(my);
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    finish();
                }
            }
        });
        builder.show();
    }


    ////// get version State and notices
    public void fetchNotices() {
        StringRequest strReq = new StringRequest(Request.Method.POST, config.noticeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    JSONArray jArray = jobj.getJSONArray("Notice");
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject json_data = jArray.getJSONObject(i);
                        if (json_data.getString("name").equals("com.alnelix.easymoneybd"))
                        { // only the entry for this app is used
                            // Each setting is committed on its own; getString throws on a missing
                            // key, which stops the remaining writes and the navigation below and
                            // lands in the catch block.
                            session.getEditor().putString("youutube", json_data.getString("how_work")).commit();
                            session.getEditor().putString("telegrame", json_data.getString("telegram_link")).commit();
                            session.getEditor().putString("apps", json_data.getString("dlink")).commit();
                            session.getEditor().putString("bonus_notich", json_data.getString("bonus_notich")).commit();

                            session.getEditor().putString("save_quiz_win_rate", json_data.getString("quiz_wine_rate")).commit();
                            session.getEditor().putString("save_spin_win_rate", json_data.getString("spin_win")).commit();
                            session.getEditor().putString("save_adcolonyappsid", json_data.getString("adcolony_appsid")).commit();
                            session.getEditor().putString("save_adcolonyzoneid", json_data.getString("adcolony_zoneid")).commit();
                            session.getEditor().putString("save_notic", json_data.getString("notis")).commit();
                            session.getEditor().putString("free_spin_notice", json_data.getString("free_spin_notice")).commit();
                            session.getEditor().putString("free_quiz_notice", json_data.getString("free_quiz_notice")).commit();

                            // Only the exact string "1" turns tasks on; any other value turns them
                            // off.
                            if (json_data.getString("task_on_of").equals("1")) {
                                session.setTaskEnabled(true);
                            } else {
                                session.setTaskEnabled(false);
                            }

                            // "0" means normal service; then only version "3" or "6" lets the user
                            // through, and any other version shows the update dialog with the
                            // dlink URL.
                            if (json_data.getString("maintan").equals("0")) {
                                if (json_data.getString("version").equals("3") || json_data.getString("version").equals("6")) {
                                    if (session.isLoggedIn()) {
                                        Intent my = new Intent(Splash.this, Home_Activity.class);
                                        startActivity(my);
                                        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                        finish();
                                    } else {
                                        Intent my = new Intent(Splash.this, Login_Activity.class);
                                        startActivity(my);
                                        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                        finish();
                                    }
                                } else {
                                    String dlink = json_data.getString("dlink");
                                    showUpdateDialog(dlink);
                                }
                            } else {
                                showMaintenanceDialog();
                            }


                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure shows the exception text, and the splash stays up since no
                    // navigation happened.
                    Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is shown and logged only; nothing retries beyond the retry
                // policy and the splash stays up.
                Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
                Log.v("tag", "err" + error);
            }
        }) {
            @Override
            public Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("mp","OK");
                return params;
            }

        };


        RequestQueue requestQueue = Volley.newRequestQueue(this);
        strReq.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);

    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
