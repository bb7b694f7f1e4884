// Stand-in for the StartApp ad SDK (not served here): no ad server; an ad that is asked to load reports loaded.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
        loaded = true;
    }

    /**
     * Shows nothing here; StartApp displays the loaded ad.
     */
    public void showAd() {
    }

    public void showAd(AdDisplayListener listener) {
        if (loaded) {
            listener.adDisplayed(this);
        } else {
            listener.adNotDisplayed(this);
        }
    }
}
