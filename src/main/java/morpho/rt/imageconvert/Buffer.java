package morpho.rt.imageconvert;

/**
 * Encoded image bytes handed to the converter.
 */
public class Buffer {
    private final byte[] data;

    public Buffer(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
