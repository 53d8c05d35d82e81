/*
 * Subtype of ProfileNotFoundException that ExceptionFactory returns for
 * PROFILE_OR_API_KEY_NOT_FOUND.
 */
package app.license.error;

public class ProfileOrApiKeyNotFoundException extends ProfileNotFoundException {
    public ProfileOrApiKeyNotFoundException(String s, Throwable e) {
        super(s, e);
    }
}
