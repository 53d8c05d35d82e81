package com.dramevik.smartsdk.analytics;

import reflect.l;

/**
 * Holds one version string in a final field; it cannot change after construction.
 */
public final class Info {
    public final String version;

    public Info(String version) {
        l.e(version, "version");
        this.version = version;
    }

    public final String getVersion() {
        return this.version;
    }

}
