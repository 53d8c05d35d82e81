/*
 * Wall-clock millisecond timer: start records the start time, stop records the end time once, and
 * elapsed returns their difference.
 */
package unnamed;

public final class Stopwatch {

    public long startTime;

    public boolean running;

    public long endTime;

    /**
     * Meaningful after a start followed by a stop; starting at 1000 ms and stopping at 1250 ms
     * gives 250.
     */
    public final long elapsed() {
        return this.endTime - this.startTime;
    }

    public final void stop() {
        // A second stop without a new start keeps the first end time.
        if (this.running) {
            this.endTime = System.currentTimeMillis();
            this.running = false;
        }
    }

    public final void start() {
        this.startTime = System.currentTimeMillis();
        this.running = true;
    }
}
