/*
 * LicenseServerException that ExceptionFactory returns for PROFILE_EXPIRED.
 */
package app.license.error;

public class ProfileExpiredException extends LicenseServerException {
    public ProfileExpiredException(String s, Throwable e) {
        super(s, e);
    }
}
