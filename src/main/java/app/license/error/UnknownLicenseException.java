/*
 * Fallback that ExceptionFactory.build returns for any code without its own case.
 */
package app.license.error;

public class UnknownLicenseException extends LicenseServerException {
    public UnknownLicenseException(String s, Throwable e) {
        super(s, e);
    }

}
