// Stand-in for the Google Mobile Ads SDK's entry point (com.google.android.gms.ads.MobileAds).
// Initialising does nothing: no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * SDK set-up, called once from the Application.
 */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
