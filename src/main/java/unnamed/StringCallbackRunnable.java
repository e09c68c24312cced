/*
 * Captures a StringCallback and a message so that run(), on whichever thread executes it, calls
 * accept with that message.
 */
package unnamed;

final class StringCallbackRunnable implements Runnable {
	private final StringCallback callback;
	private final String message;

	StringCallbackRunnable(CrashReporter owner, StringCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public final void run() {
		this.callback.accept(this.message);
	}
}
