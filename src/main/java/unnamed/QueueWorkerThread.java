/*
 * CaptureHandler creates the worker only when logging is enabled, feeds it engine log lines, and
 * stops it in release.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * Takes log lines from the queue on its own thread and writes each through the listener.
 */
public class QueueWorkerThread extends Thread {
    public boolean running = false;
    public BlockingQueue queue = null;
    public RecordingHooks listener;

    public QueueWorkerThread(BlockingQueue<String> queue, RecordingHooks listener) {
        this.queue = queue;
        this.listener = listener;
    }

    @Override
    public void interrupt() {
        // The flag is cleared before interrupting, so when take throws the loop exits instead of
        // waiting again.
        this.running = false;
        super.interrupt();
    }

    @Override
    public void run() {
        while(this.running) {
            try {
                String event = (String)this.queue.take();
                if (event != null) {
                    this.listener.writeLog(event);
                }
            } catch (InterruptedException ex) {
                ex.getMessage();
            }
        }

    }

    @Override
    public synchronized void start() {
        // Running is set before the thread starts, so run's loop is entered.
        this.running = true;
        super.start();
    }
}
