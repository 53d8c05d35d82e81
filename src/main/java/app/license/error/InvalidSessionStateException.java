/*
 * ApiException, not a server error, returned for INVALID_SESSION_STATE.
 */
package app.license.error;

public class InvalidSessionStateException extends ApiException {
    public InvalidSessionStateException(String s, Throwable e) {
        super(s, e);
    }
}
