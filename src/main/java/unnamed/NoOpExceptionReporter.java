/*
 * ExceptionReporter whose two methods both do nothing, so every report passed in is discarded.
 */
package unnamed;

public final class NoOpExceptionReporter implements ExceptionReporter {
	@Override
	public final void reportException(Throwable exception, String type) {
	}

	@Override
	public final void reportException(Throwable exception, String type, float sampleRate) {
	}
}
