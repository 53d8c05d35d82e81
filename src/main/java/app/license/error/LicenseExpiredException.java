/*
 * Package-private, returned for LICENSE_EXPIRED; it extends LicenseException directly rather than
 * the server error type.
 */
package app.license.error;

class LicenseExpiredException extends LicenseException {
    public LicenseExpiredException(String s, Throwable e) {
        super(s, e);
    }
}
