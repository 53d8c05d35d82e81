/*
 * MSC init error with code -15 for an invalid operation.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class InvalidOperationError extends MscInitException {
    public InvalidOperationError() {
        super(-15, "The operation is invalid");
    }
}
