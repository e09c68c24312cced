// Stand-in for the crash-reporting SDK's kit object handed to CrashReporting.start.
// Plain: it holds nothing.
package unnamed;

/**
 * One reporting kit, passed to CrashReporting.start.
 */
public class CrashReportingKit {
}
