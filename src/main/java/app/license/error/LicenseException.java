/*
 * Checked root type; every other license error type extends it directly or through a subclass.
 */
package app.license.error;

public class LicenseException extends Exception {
    public LicenseException(String msg) {
        super(msg);
    }

    public LicenseException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
