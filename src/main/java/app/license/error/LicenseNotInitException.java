/*
 * LicenseServerException that ExceptionFactory returns for LICENSE_NOT_INIT.
 */
package app.license.error;

public class LicenseNotInitException extends LicenseServerException {
    public LicenseNotInitException(String s, Throwable e) {
        super(s, e);
    }
}
