// Stand-in for Facebook Audience Network (not served here): no ad server; an ad that is asked to load reports loaded.
package com.facebook.ads;

import android.content.Context;

// what every ad here shares: its load config and loading
public class NativeAdBase implements Ad {

    final Context context;
    AdListener listener;
    boolean loaded;

    public NativeAdBase(Context context, String placementId) {
        this.context = context;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    /**
     * Reports loaded at once, on the calling thread, and never calls onError; Audience Network
     * loads asynchronously.
     */
    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public static class NativeLoadAdConfig {

        private AdListener listener;

        public NativeLoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig withCacheFlags(CacheFlag flags) {
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
