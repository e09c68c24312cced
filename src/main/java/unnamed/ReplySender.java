/*
 * Holds a key and payload until an asynchronous result arrives, then casts it to MessageTarget and
 * sends them as a reply; failure sends nothing.
 */
package unnamed;

final class ReplySender implements AsyncCallback {
	private final String key;
	private final Payload value;

	ReplySender(SenderHost parent, String key, Payload value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public final void onSuccess(Object callback) {
		((MessageTarget) callback).sendReply(key, value);
	}

	@Override
	public final void onFailure(Throwable e) {
	}
}
