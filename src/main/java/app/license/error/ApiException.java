/*
 * LicenseException for API-level failures; parent of the session-state and license-data errors.
 */
package app.license.error;

public class ApiException extends LicenseException {
    public ApiException(String msg) {
        super(msg);
    }

    public ApiException(String s, Throwable e) {
        super(s, e);
    }
}
