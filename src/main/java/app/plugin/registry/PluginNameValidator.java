/*
 * Checks whether a string is exactly the file name of some PluginName constant.
 */
package app.plugin.registry;

import kotlin.jvm.internal.Intrinsics;

public final class PluginNameValidator {
    public final boolean isKnownPlugin(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        boolean contains = false;
        PluginName[] pluginNames = PluginName.values();
        PluginName[] plugins = pluginNames;
        // The scan is linear and case-sensitive and stops at the first match, so FACE.dat is known
        // but face.dat is not.
        for (PluginName plugin : plugins) {
            if (Intrinsics.areEqual(plugin.getPluginName(), name)) {
                contains = true;
                break;
            }
        }
        return contains;
    }
}
