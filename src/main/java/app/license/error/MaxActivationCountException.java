/*
 * Returned for INVALID_MAX_ACTIVATION_COUNT, when a requested maximum is below the current count.
 */
package app.license.error;

public class MaxActivationCountException extends LicenseServerException {
    public MaxActivationCountException(String s, Throwable e) {
        super(s, e);
    }
}
