/*
 * Initialization error with code -1001 for external libraries that cannot be found.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class ExternalLibsNotFoundError extends MscInitException {
    public ExternalLibsNotFoundError() {
        super(-1001, "External libs not found");
    }
}
