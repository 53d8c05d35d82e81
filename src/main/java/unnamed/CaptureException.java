package unnamed;

/**
 * Thrown when capture options ask for something no handler supports.
 */
public class CaptureException extends RuntimeException {
    public CaptureException(String message) {
        super(message);
    }
}
