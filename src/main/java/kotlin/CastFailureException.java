/*
 * ClassCastException subtype whose only constructor takes a message.
 */
package kotlin;

public class CastFailureException extends ClassCastException {
    public CastFailureException(String message) {
        super(message);
    }
}
