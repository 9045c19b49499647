// Stand-in for the ads SDK's banner view: no ad service is reached and nothing is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view in the banner's place, so layouts can inflate it and the screens can ask it to load.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignores the ad size and unit attributes, which the SDK reads.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the request and loads nothing.
     */
    public void loadAd(AdRequest request) {
    }
}
