/*
 * Keeps a key and payload and, when the asynchronous call succeeds, casts its result to
 * MessageTarget and sends them as a request; failure sends nothing.
 */
package unnamed;

final class RequestSender implements AsyncCallback {
	private final String key;
	private final Payload value;

	RequestSender(SenderHost owner, String key, Payload value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public final void onSuccess(Object callback) {
		((MessageTarget) callback).sendRequest(key, value);
	}

	@Override
	public final void onFailure(Throwable e) {

	}
}
