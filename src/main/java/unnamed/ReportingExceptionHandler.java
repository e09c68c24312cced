/*
 * Uncaught-exception handler that first hands the thread and throwable to a CrashReporter, then
 * passes them on to the wrapped default handler if one was given.
 */
package unnamed;

final class ReportingExceptionHandler implements Thread.UncaughtExceptionHandler {
	private final CrashReporter reporter;
	private final Thread.UncaughtExceptionHandler defaultHandler;

	ReportingExceptionHandler(CrashReporter exceptionReporter, Thread.UncaughtExceptionHandler defaultExceptionHandler) {
		this.reporter = exceptionReporter;
		this.defaultHandler = defaultExceptionHandler;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable exception) {
		try {
			try {
				this.reporter.report(thread, exception);
			} catch (Throwable error) {
				AdLog.warn("AdMob exception reporter failed reporting the exception.");
			}
		} finally {
			if (this.defaultHandler != null) {
				this.defaultHandler.uncaughtException(thread, exception);
			}
		}
	}
}
