/*
 * Init error with code -1000 for a call made in an invalid state.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class InvalidStateException extends MscInitException {
    public InvalidStateException() {
        super(-1000, "Function called did not success because of invalid state");
    }
}
