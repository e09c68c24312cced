package unnamed;

/**
 * Receives one string.
 */
interface StringCallback {
    void accept(String value);
}
