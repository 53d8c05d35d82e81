/*
 * Unit of work returning an int status, run by BlockingTask and read back through awaitResult.
 */
package morpho.urt.msc.mscengine;

interface ResultTask {
    int run();
}
