package unnamed;

/**
 * A value sent as a typed request to a MessageTarget.
 */
class TypedPayload {
}
