/*
 * Message-only server error with no cause; ExceptionFactory does not build it.
 */
package app.license.error;

public class ResourceException extends LicenseServerException  {
    public ResourceException(String msg) {
        super(msg);
    }
}
