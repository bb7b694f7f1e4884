/*
 * Shows the Volley error of a failed request as a short toast, using the splash screen's
 * application context.
 */
package app.core.helper;

import android.widget.Toast;

import com.alnelix.easymoneybd.Splash;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ConfigErrorListener implements Response.ErrorListener {

    private final Splash splash;

    public ConfigErrorListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Concatenating with "" turns the error into its text, so the toast carries the error's
        // class name, such as NoConnectionError.
        Toast.makeText(splash.getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
    }
}
