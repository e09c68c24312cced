package unnamed;

import android.app.ActivityManager;

/**
 * Tells whether the app is being driven by a UI exerciser, when first-run hints are left out.
 */
public class HintGuard {

    public static boolean isActive() {
        return ActivityManager.isUserAMonkey();
    }
}
