package morpho.rt.imageconvert;

/**
 * Error reported by the image converter.
 */
public class Exception extends java.lang.Exception {
    public Exception(String message) {
        super(message);
    }
}
