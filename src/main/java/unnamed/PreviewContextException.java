package unnamed;

import app.msc.error.init.MscInitException;

/**
 * Exception thrown when no context is set for preview texture mode
 */
public class PreviewContextException extends MscInitException {
    /**
     * Carries MSC init code -1002 and a fixed message.
     */
    public PreviewContextException() {
        super(-1002, "No context set for preview texture mode");
    }
}
