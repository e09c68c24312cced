package unnamed;

import android.util.Log;

/**
 * Log output of the ad and crash reporting helpers.
 */
final class AdLog {
    private static final String TAG = "Ads";

    static void warn(String message) {
        Log.w(TAG, message);
    }
}
