package morpho.urt.msc.models;

/**
 * A byte buffer handed to and from the engine, with the length that counts.
 */
public class RTBuffer {
    private final byte[] data;
    private final int size;

    public RTBuffer(byte[] data, int size) {
        this.data = data;
        this.size = size;
    }

    public byte[] getData() {
        return data;
    }

    public int getSize() {
        return size;
    }
}
