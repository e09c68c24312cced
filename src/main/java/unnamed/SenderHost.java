package unnamed;

/**
 * Owner of the sender callbacks (DestroyCaller, ReplySender, RequestSender, TypedRequestSender).
 */
class SenderHost {
}
