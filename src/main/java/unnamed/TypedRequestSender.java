/*
 * Stores a key and a typed payload; when the asynchronous call succeeds, it casts the result to
 * MessageTarget and sends them with sendTypedRequest, and on failure sends nothing.
 */
package unnamed;

final class TypedRequestSender implements AsyncCallback {
	private final String key;
	private final TypedPayload value;

	TypedRequestSender(SenderHost owner, String key, TypedPayload value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public final void onSuccess(Object callback) {
		((MessageTarget) callback).sendTypedRequest(key, value);
	}

	@Override
	public final void onFailure(Throwable error) {
	}
}
