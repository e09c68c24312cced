// Stand-in for the crash-reporting SDK the app starts from App.onCreate.
// Plain: it keeps nothing and sends nothing.
package unnamed;

import android.content.Context;

/**
 * Crash reporting entry point. Starting it installs nothing.
 */
public class CrashReporting {

    private CrashReporting() {
    }

    public static void start(Context context, CrashReportingKit... kits) {
    }
}
