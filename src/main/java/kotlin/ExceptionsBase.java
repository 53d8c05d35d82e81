package kotlin;

import kotlin.internal.PlatformImplementationsKt;

class ExceptionsBase {
    /**
     * Throwable.addSuppressed throws IllegalArgumentException for self-suppression, which the
     * check avoids.
     */
    public static void addSuppressed(Throwable cause, Throwable exception) {
        // An exception is never added as suppressed to itself
        if (cause != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(cause, exception);
        }
    }
}
