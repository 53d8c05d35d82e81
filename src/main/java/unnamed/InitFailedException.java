/*
 * Generic init error with code -4 and the message Init failed.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public class InitFailedException extends MscInitException {
    public InitFailedException() {
        super(-4, "Init failed");
    }
}
