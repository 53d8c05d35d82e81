/*
 * Holds the SDK version and a map from string keys to plugin Info, both non-null. The map
 * reference is kept exactly as passed in.
 */
package com.dramevik.smartsdk.analytics;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SmartSdkInfo {
    public final Map<String, Info> plugins;
    public final String version;

    public SmartSdkInfo(String version, Map<String, Info> plugins) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(plugins, "plugins");
        this.version = version;
        this.plugins = plugins;
    }

    public final Map<String, Info> getPlugins() {
        return this.plugins;
    }

    public final String getVersion() {
        return this.version;
    }
}
