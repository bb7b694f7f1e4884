// Stand-in for Facebook Audience Network (not served here): no ad server; an ad that is asked to load reports loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    /**
     * The ad and layout are ignored and the view stays blank, unlike Audience Network's, which
     * shows the AdChoices icon.
     */
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
