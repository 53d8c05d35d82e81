package unnamed;

import app.msc.error.init.MscInitException;

/** Thrown when a memory allocation fails. */
public class MemoryAllocationException extends MscInitException {
    public MemoryAllocationException() {
        // Reports code -3 to MscInitException with a fixed message.
        super(-3, "Memory allocation error");
    }
}
