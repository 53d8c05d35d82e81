/*
 * Server error for an invalid license format or a disallowed license status; one constructor takes
 * no cause.
 */
package app.license.error;

public class LicenseFormatException extends LicenseServerException {
    public LicenseFormatException(final String msg) {
        super(msg);
    }

    public LicenseFormatException(final String msg, final Throwable e) {
        super(msg, e);
    }

}
