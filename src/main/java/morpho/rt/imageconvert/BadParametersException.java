package morpho.rt.imageconvert;

/**
 * The converter was given parameters it cannot work with (for instance an image without pixels).
 */
public class BadParametersException extends Exception {
    public BadParametersException(String message) {
        super(message);
    }
}
