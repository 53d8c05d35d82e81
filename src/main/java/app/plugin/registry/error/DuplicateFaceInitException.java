/*
 * Checked exception that PluginSelector throws when a second face-init file name is offered.
 */
package app.plugin.registry.error;

public final class DuplicateFaceInitException extends Exception {
    public DuplicateFaceInitException() {
        super("Only one face_init_* plugin is allowed. Check your project's dependencies.");
    }
}
