/*
 * Handles uncaught exceptions by reporting the thread and throwable to a CrashReporter, then
 * forwarding both to the stored default handler when it is not null.
 */
package unnamed;

final class ReportingExceptionHandlerAlt implements Thread.UncaughtExceptionHandler {
	private final CrashReporter reporter;
	private final Thread.UncaughtExceptionHandler defaultHandler;

	ReportingExceptionHandlerAlt(CrashReporter exceptionReporter, Thread.UncaughtExceptionHandler defaultExceptionHandler) {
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
