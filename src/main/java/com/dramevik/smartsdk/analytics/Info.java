/*
 * Holds a single non-null version string; SmartSdkInfo maps string keys to these.
 */
package com.dramevik.smartsdk.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class Info {
    public final String version;

    public Info(String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
    }

    public final String getVersion() {
        return this.version;
    }

}
