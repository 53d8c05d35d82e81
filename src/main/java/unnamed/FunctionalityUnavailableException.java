/*
 * MscInitException with code -11 and a fixed message saying the functionality is unavailable.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class FunctionalityUnavailableException extends MscInitException {
    public FunctionalityUnavailableException() {
        super(-11, "This functionality is not available, check you are using the correct library");
    }
}
