/*
 * Abstract source of a server URL and API key. Its one nested subclass stores both as non-null
 * strings and can fill in built-in defaults.
 */
package com.dramevik.smartsdk.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServerConfiguration {
    public static final class DefaultServerConfiguration extends ServerConfiguration {
        public final String serverApiKey;
        public final String serverUrl;

        public DefaultServerConfiguration() {
            // Mask 3 sets both bits, so the default URL and the default key are both used and the
            // null arguments are never read.
            this(null, null, 3, null);
        }

        /**
         * For callers that supply both values. A null in either argument throws before any field
         * is set.
         */
        public DefaultServerConfiguration(String serverUrl, String serverApiKey) {
            Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
            Intrinsics.checkNotNullParameter(serverApiKey, "serverApiKey");
            this.serverUrl = serverUrl;
            this.serverApiKey = serverApiKey;
        }

        // Falls back to the default URL and key for the arguments whose bit is set in mask
        public DefaultServerConfiguration(String serverUrl, String serverApiKey, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "https://telemetry.example/api/" : serverUrl,
                    (mask & 2) != 0 ? "YOUR_SERVER_API_KEY" : serverApiKey);
        }

        @Override
        public String getServerApiKey() {
            return this.serverApiKey;
        }

        @Override
        public String getServerUrl() {
            return this.serverUrl;
        }
    }

    public abstract String getServerApiKey();

    public abstract String getServerUrl();
}
