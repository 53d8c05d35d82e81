/*
 * Message-only server error with no cause; ExceptionFactory does not build it.
 */
package app.license.error;

public class ServiceUnavailableException extends LicenseServerException {
    public ServiceUnavailableException(String e) {
        super(e);
    }
}
