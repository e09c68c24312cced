// Stand-in for the Google Mobile Ads SDK's ad listener (com.google.android.gms.ads.AdListener).
// Callers subclass it; since no ad ever loads, onAdLoaded is never called.
package com.google.android.gms.ads;

/**
 * Ad events. The only one the app listens for is a finished load.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
