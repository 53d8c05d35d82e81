/*
 * RuntimeException subtype that can be created with or without a message.
 */
package kotlin;

public final class NotImplementedException extends RuntimeException {
    public NotImplementedException() {}

    public NotImplementedException(String message) {
        super(message);
    }
}
