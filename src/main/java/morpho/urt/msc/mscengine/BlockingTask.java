/*
 * Runs a ResultTask on the thread that calls run() while another thread blocks in awaitResult();
 * the zero-permit semaphore makes that thread wait for run's single release.
 */
package morpho.urt.msc.mscengine;

import java.util.concurrent.Semaphore;

class BlockingTask implements Runnable {
    Semaphore done;
    int result;
    ResultTask task;

    public BlockingTask(MSCEngine engine, ResultTask task) {
        this.task = task;
        this.done = new Semaphore(0);
    }

    public int awaitResult() {
        try {
            this.done.acquire();
        } catch (InterruptedException e) {
            // An interrupted wait returns -14 instead of the task result.
            return -14;
        }
        return this.result;
    }

    @Override
    public void run() {
        this.result = this.task.run();
        this.done.release();
    }
}
