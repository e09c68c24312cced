// Stand-in for the Google Mobile Ads SDK's full-screen ad (com.google.android.gms.ads.InterstitialAd).
// No ad ever loads, so the listener is never called and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Full-screen ad that never loads.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Accepted and unused: nothing is ever fetched for any ad unit.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Accepts the request; nothing is fetched, so the ad stays unloaded.
     */
    public void loadAd(AdRequest request) {
    }

    /**
     * Accepted and never called back: no ad ever loads.
     */
    public void setAdListener(AdListener adListener) {
    }

    /**
     * Shows nothing: the ad is never loaded.
     */
    public void show() {
    }
}
