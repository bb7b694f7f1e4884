// Stand-in for the StartApp ad SDK (not served here): no ad server; an ad that is asked to load reports loaded.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    /**
     * Does nothing here; StartApp's init sets up its SDK.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
