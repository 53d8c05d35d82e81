/*
 * Lifecycle contract for a flow: start, stop and resume handling.
 */
package app.face.flow;

public interface FlowController {

    void start();

    void stop();

    void onResume();
}
