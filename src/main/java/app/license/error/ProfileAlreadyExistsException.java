/*
 * LicenseServerException that ExceptionFactory returns for PROFILE_ALREADY_EXISTS.
 */
package app.license.error;

public class ProfileAlreadyExistsException extends LicenseServerException {
    public ProfileAlreadyExistsException(String s, Throwable e) {
        super(s, e);
    }
}
