package unnamed;

/**
 * One step of a block transform over two byte arrays.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
