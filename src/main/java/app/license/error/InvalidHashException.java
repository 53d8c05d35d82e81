/*
 * LicenseServerException that ExceptionFactory returns when hash verification fails.
 */
package app.license.error;

public class InvalidHashException extends LicenseServerException {

    public InvalidHashException(String s, Throwable e) {
        super(s, e);
    }

}
