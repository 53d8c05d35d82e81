package unnamed;

/**
 * Reads the particular information of a face image (CaptureMetadata); NoOpListener reads nothing.
 */
public interface ImageDecoder {
}
