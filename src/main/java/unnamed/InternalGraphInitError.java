/*
 * Initialization error with code -5 for a failed internal graph initialization.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class InternalGraphInitError extends MscInitException {
    public InternalGraphInitError() {
        super(-5, "Internal Graph Init failed");
    }
}
