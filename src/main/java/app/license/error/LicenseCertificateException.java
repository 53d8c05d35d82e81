/*
 * LicenseException that ExceptionFactory returns for expired and not-yet-valid license
 * certificates.
 */
package app.license.error;

public class LicenseCertificateException extends LicenseException {

    public LicenseCertificateException(String msg, Throwable e) {
        super(msg, e);
    }
}
