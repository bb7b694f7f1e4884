/*
 * Fills in the home screen's native ad once the ad network reports it loaded; errors, clicks and
 * impressions are ignored.
 */
package app.core.helpers;

import com.alnelix.easymoneybd.Home_Activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public class NativeAdListener implements com.facebook.ads.NativeAdListener {

    private final Home_Activity activity;

    public NativeAdListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Passes the activity's own nativeAd field, not the ad argument, so that field must hold
        // the ad this listener was attached to.
        activity.populateNativeAd(activity.nativeAd);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
