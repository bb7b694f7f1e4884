// Stand-in for Facebook Audience Network (not served here): no ad server; an ad that is asked to load reports loaded.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd extends NativeAdBase {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Shows a titled Dialog rather than a full-screen ad, and never reports dismissal.
     */
    public void show() {
        Dialog ad = new Dialog(context);
        ad.setTitle("Interstitial ad");
        ad.show();
        ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
    }
}
