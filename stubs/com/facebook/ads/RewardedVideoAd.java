// Stand-in for Facebook Audience Network (not served here): no ad server; an ad that is asked to load reports loaded.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends NativeAdBase {

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean isAdInvalidated() {
        return false;
    }

    // the video is watched to its end at once
    public void show() {
        ((RewardedVideoAdListener) listener).onRewardedVideoCompleted();
        ((RewardedVideoAdListener) listener).onRewardedVideoClosed();
    }
}
