package unnamed;

/**
 * A value sent as a request or reply to a MessageTarget.
 */
class Payload {
}
