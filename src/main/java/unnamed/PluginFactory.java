/*
 * Builds plugin objects for a context and PluginGroup. createPlugin makes a new
 * PluginFeatureLoader on each call, over an AssetConfigReader for the context and a fresh
 * FeatureConfigurator. For INIT_BLOCK it wraps the loader in PluginAccess, which CaptureHandler
 * casts to; other groups get the loader itself.
 */
package unnamed;

import android.content.Context;

import app.plugin.PluginAccess;
import app.plugin.PluginFeatureLoader;
import app.plugin.PluginService;
import app.plugin.feature.FeatureConfigurator;
import app.plugin.registry.PluginGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory responsible for the creation of plugin loader instances
 */
public final class PluginFactory {
    public final Context context;
    public final PluginGroup variant;

    public PluginFactory(Context context, PluginGroup pluginVariant) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pluginVariant, "pluginVariant");
        this.context = context;
        this.variant = pluginVariant;
    }

    public final PluginService createPlugin() {
        AssetConfigReader configReader = new AssetConfigReader(this.context);
        FeatureConfigurator configurator = new FeatureConfigurator();
        PluginGroup group;
        PluginFeatureLoader loader;
        PluginService plugin;
        switch(this.variant) {
            case INIT_BLOCK:
                group = this.variant;
                loader = new PluginFeatureLoader(configReader, configurator, group);
                return new PluginAccess(loader);
            default:
                group = this.variant;
                loader = new PluginFeatureLoader(configReader, configurator, group);
                plugin = loader;
        }

        return plugin;
    }
}
