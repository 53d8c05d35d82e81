/*
 * Receiver whose handler is empty, so each value passed in is dropped.
 */
package unnamed;

public final class MscDataConsumer {
    public final void onDataReceived(Object level) {
    }
}
