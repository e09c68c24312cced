/*
 * Reports a throwable under a type string, optionally with a float sample rate.
 */
package unnamed;

public interface ExceptionReporter {
	public abstract void reportException(Throwable exception, String type);

	public abstract void reportException(Throwable exception, String type, float sampleRate);
}
