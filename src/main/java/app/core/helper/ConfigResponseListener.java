/*
 * Stores the country field of a JSON reply under the location key of the splash screen's session.
 */
package app.core.helper;

import com.alnelix.easymoneybd.Splash;
import com.android.volley.Response;

import org.json.JSONObject;

// the location lookup: its country is the session's location
public class ConfigResponseListener implements Response.Listener<JSONObject> {

    private final Splash splash;

    public ConfigResponseListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(JSONObject response) {
        // optString gives an empty string when country is absent, and that empty value still
        // overwrites any stored location; commit writes at once.
        splash.session.getEditor().putString("location", response.optString("country")).commit();
    }
}
