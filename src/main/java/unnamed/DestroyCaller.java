/*
 * On success, casts the delivered object to MessageTarget and destroys it; failures are ignored.
 */
package unnamed;

final class DestroyCaller implements AsyncCallback {
	DestroyCaller(SenderHost owner) {
	}

	@Override
	public final void onSuccess(Object callback) {
		((MessageTarget) callback).destroy();
	}

	@Override
	public final void onFailure(Throwable exception) {
	}
}
