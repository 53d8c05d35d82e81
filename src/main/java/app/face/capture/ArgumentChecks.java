package app.face.capture;

/**
 * Argument checks of the capture handlers.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /**
     * Throws NullPointerException when value is null.
     */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException("Required value was null.");
        }
    }
}
