/*
 * Package-private; ExceptionFactory returns it for both activation key and parameter errors, so
 * outside callers catch it as LicenseException.
 */
package app.license.error;

class ActivationKeyException extends LicenseException {
    public ActivationKeyException(String s, Throwable e) {
        super(s, e);
    }
}
