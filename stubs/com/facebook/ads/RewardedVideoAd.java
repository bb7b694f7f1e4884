// Stand-in for Facebook Audience Network (not served here): no ad server; an ad that is asked to load reports loaded.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd extends NativeAdBase {

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Always false here; Audience Network's turns true once a loaded ad has expired.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    // the video plays for fifteen seconds in a dialog; closing the dialog before then earns nothing
    public void show() {
        RewardedVideoAdListener videoListener = (RewardedVideoAdListener) listener;
        loaded = false;
        Dialog video = new Dialog(context);
        video.setTitle("Rewarded video");
        video.setOnDismissListener(dialog -> videoListener.onRewardedVideoClosed());
        video.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (video.isShowing()) {
                videoListener.onRewardedVideoCompleted();
            }
        }, 15000);
    }
}
