// Stand-in for the ads SDK's interstitial ad: no ad service is reached and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A plain lifecycle in the interstitial's place: loadAd leaves it loaded, and show() is an ad that
 * closes at once, clearing the loaded state and telling the listener.
 */
public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loaded at once; the SDK loads asynchronously and throws when no ad unit ID is set.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
