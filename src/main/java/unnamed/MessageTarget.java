package unnamed;

/**
 * The receiver that the sender callbacks forward to.
 */
interface MessageTarget {
    void destroy();

    void sendReply(String key, Payload value);

    void sendRequest(String key, Payload value);

    void sendTypedRequest(String key, TypedPayload value);
}
