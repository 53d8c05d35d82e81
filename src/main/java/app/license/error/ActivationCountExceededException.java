/*
 * LicenseServerException that ExceptionFactory returns for ACTIVATION_COUNT_EXCEEDED.
 */
package app.license.error;

public class ActivationCountExceededException extends LicenseServerException {
    public ActivationCountExceededException(String s, Throwable e) {
        super(s, e);
    }

}
