// Stand-in for the StartApp ad SDK (not served here): no ad server; an ad that is asked to load reports loaded.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

// the medium rectangle banner: an empty view
public class Mrec extends View {

    public Mrec(Context context) {
        super(context);
    }
}
