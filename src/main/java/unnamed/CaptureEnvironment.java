package unnamed;

/**
 * The capture environment shared by all routers; reading INSTANCE loads the class.
 */
public final class CaptureEnvironment {
    public static final CaptureEnvironment INSTANCE = new CaptureEnvironment();

    private CaptureEnvironment() {
    }
}
