/*
 * Checked exception that PluginSelector throws when a second init-block file name is offered.
 */
package app.plugin.registry.error;

public final class DuplicateInitBlockException extends Exception {
    public DuplicateInitBlockException() {
        super("Only one init block_* plugin is allowed. Check your project's dependencies.");
    }
}
