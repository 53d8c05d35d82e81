/*
 * ApiException that LicenseImpl throws when feature parsing fails, carrying only the parse error's
 * message.
 */
package app.license.error;

public class LicenseDataException extends ApiException {
    public LicenseDataException (final String msg) {
        super(msg);
    }

    public LicenseDataException (final String s, Throwable e) {
        super(s, e);
    }
}
