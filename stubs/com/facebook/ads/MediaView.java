// Stand-in for Facebook Audience Network (not served here): no ad server; an ad that is asked to load reports loaded.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    /**
     * Draws nothing here, unlike Audience Network's, which shows the ad's media.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
