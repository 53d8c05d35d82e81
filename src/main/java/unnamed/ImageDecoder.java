package unnamed;

/**
 * Decodes the image data of a capture's metadata.
 */
public interface ImageDecoder {
}
