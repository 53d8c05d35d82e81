/*
 * Returned by ExceptionFactory for both LICENSE_NOT_FOUND and LICENSE_FEATURE_NOT_FOUND.
 */
package app.license.error;

public class LicenseNotFoundException extends LicenseServerException {
    public LicenseNotFoundException(String s, Throwable e) {
        super(s, e);
    }
}
