/*
 * Two lifecycle callbacks, onStart and destroy, that scene controllers implement.
 */
package app.scene.control;

public interface SceneLifecycle {
    void destroy();

    void onStart();
}
