/*
 * Init error for an incompatible API version, passing code -16 and its recompile message to
 * MscInitException.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class ApiVersionMismatchException extends MscInitException {

    public ApiVersionMismatchException() {
        super(-16, "The API version is incompatible, your application must be recompiled");
    }
}
