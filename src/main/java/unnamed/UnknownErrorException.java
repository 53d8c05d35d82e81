package unnamed;

import app.msc.error.init.MscInitException;

/**
 * Exception thrown when the cause of an error is unknown
 */
public class UnknownErrorException extends MscInitException {
    /**
     * Carries MSC init code -14 and a fixed message.
     */
    public UnknownErrorException() {
        super(-14, "An unknown error occurred");
    }
}
