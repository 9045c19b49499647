// Stand-in for the ads SDK's ad listener: only the callback that the screens override.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Called when a shown ad has been closed.
     */
    public void onAdClosed() {
    }
}
