/*
 * Sets up remote analytics logging from a context, a network mode and a server configuration.
 * initialize is the only entry point. When logging is enabled, it reads the asset file list, the
 * license info and the server URL, then builds an analytics Configuration with an API key header
 * and extra report info. From that it creates a client and wraps it in a RemoteLoggerAdapter. That
 * adapter is installed on the shared AnalyticsHub, and the hub is started, only if logging there
 * is not enabled yet.
 */
package unnamed;

import android.content.Context;

import com.dramevik.smartsdk.analytics.Info;
import com.dramevik.smartsdk.analytics.ServerConfiguration;
import com.dramevik.smartsdk.analytics.SmartSdkInfo;
import morpho.capture.ConnectivityMode;
import sdk.analytics.AnalyticsClient;
import sdk.analytics.Configuration;
import sdk.analytics.model.LicenseInfo;
import app.analytics.network.ConnectionType;
import kotlin.KotlinException;

import java.util.List;
import java.util.Map;

public final class LoggerInitializer {
    public final Context ctx;
    public final boolean loggingEnabled;
    public final ConnectivityMode sendingNetwork;
    public final ServerConfiguration analyticsConfigurationData;

    public LoggerInitializer(
            Context ctx,
            boolean loggingEnabled,
            ConnectivityMode sendingNetwork,
            ServerConfiguration analyticsConfigurationData) {
        this.ctx = ctx;
        this.loggingEnabled = loggingEnabled;
        this.sendingNetwork = sendingNetwork;
        this.analyticsConfigurationData = analyticsConfigurationData;
    }

    /**
     * Does nothing when loggingEnabled is false, so no assets, license data or server settings are
     * read.
     */
    public void initialize() {
        if (loggingEnabled) {
            List<String> datFiles = new AssetConfigReader(ctx).listFiles("feature_configuration");
            AnalyticsClient.Factory factory = AnalyticsClient.FACTORY;
            LicenseInfo licenseData = CursorHelper.getLicenseInfo(ctx);
            String host = analyticsConfigurationData.getServerUrl();
            ConnectionType connectionType;
            // Only WIFI and DEFAULT are mapped. Any other ConnectivityMode ends initialize with a
            // KotlinException before a client is built.
            switch (sendingNetwork) {
                case WIFI:
                    connectionType = ConnectionType.WIFI;
                    break;
                case DEFAULT:
                    connectionType = ConnectionType.DEFAULT;
                    break;
                default:
                    throw new KotlinException();
            }
            // Mask 10 leaves the second and fourth parameters at their defaults
            Configuration configuration = new Configuration(host, null, connectionType, null, licenseData, 10, null);
            configuration.getHeaders().put("apikey", analyticsConfigurationData.getServerApiKey());
            Map<String, Object> additionalInfo = configuration.getAdditionalReportInfo();
            // createInfoMap receives the same asset list read at the start, so the smartSdk report
            // info matches the files under feature_configuration.
            Map<String, Info> infoMap = AnalyticsHub.instance.createInfoMap(datFiles);
            additionalInfo.put("smartSdk", new SmartSdkInfo("4.25.1", infoMap));
            configuration.getAdditionalReportInfo().put("loggerLib", new Info("1.0.7"));
            AnalyticsClient client = factory.create(ctx, configuration, new AppIdProvider(ctx));
            AnalyticsHub hub = AnalyticsHub.instance;
            RemoteLoggerAdapter logger = new RemoteLoggerAdapter(client);
            // The logger is installed only once
            if (!AnalyticsHub.enabled) {
                // The logger is assigned before enabled is set and start is called, so the hub
                // already has its logger when it starts.
                AnalyticsHub.logger = logger;
                AnalyticsHub.enabled = true;
                hub.start();
            }
        }
    }
}
