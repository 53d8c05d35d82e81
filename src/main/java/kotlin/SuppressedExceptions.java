/*
 * Public entry point that passes addSuppressed straight on to ExceptionsBase.
 */
package kotlin;

public final class SuppressedExceptions extends ExceptionsBase {
    public static void addSuppressed(Throwable cause, Throwable exception) {
        ExceptionsBase.addSuppressed(cause, exception);
    }
}
