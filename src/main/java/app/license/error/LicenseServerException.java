/*
 * Common parent of most errors that ExceptionFactory builds, including the fallback
 * UnknownLicenseException.
 */
package app.license.error;

public class LicenseServerException extends LicenseException {
    public LicenseServerException(String msg) {
        super(msg);
    }

    public LicenseServerException(String s, Throwable e) {
        super(s, e);
    }
}
