package unnamed;

import app.msc.error.init.MscInitException;

/** Thrown when a handle is not valid. */
public class InvalidHandleException extends MscInitException {
    public InvalidHandleException() {
        // Reports code -9 to MscInitException with a fixed message.
        super(-9, "Not a valid handle");
    }
}
