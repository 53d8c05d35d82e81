/*
 * LicenseServerException that ExceptionFactory returns for APPLICATION_NOT_FOUND.
 */
package app.license.error;

public class ApplicationNotFoundException extends LicenseServerException {
    public ApplicationNotFoundException(String s, Throwable e) {
        super(s, e);
    }
}
