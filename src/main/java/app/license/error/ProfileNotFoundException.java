/*
 * Returned for PROFILE_NOT_FOUND; catching it also catches ProfileOrApiKeyNotFoundException.
 */
package app.license.error;

public class ProfileNotFoundException extends LicenseServerException {
    public ProfileNotFoundException(String s, Throwable e) {
        super(s, e);
    }
}
