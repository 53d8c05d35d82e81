package unnamed;

import android.content.Context;

import com.dramevik.smartsdk.analytics.Info;
import com.dramevik.smartsdk.analytics.ServerConfiguration;
import com.dramevik.smartsdk.analytics.SmartSdkInfo;
import kotlin.NoWhenBranchMatchedException;
import morpho.capture.ConnectivityMode;
import sdk.analytics.AnalyticsClient;
import sdk.analytics.Configuration;
import sdk.analytics.model.LicenseInfo;
import app.analytics.network.ConnectionType;

import java.util.List;
import java.util.Map;

/**
 * The static settings are read when initLogger or createSession is called, so they must be set
 * before those calls to take effect.
 */
public class SdkBootstrap {

    /**
     * Preference for type of network to be used during sending analytics data.
     * See {@code ConnectivityMode} for available options.
     * Default value is {@code ConnectivityMode.DEFAULT}.
     */
    public static ConnectivityMode sendingNetwork = ConnectivityMode.DEFAULT;
    /**
     * Preference on whether Analytics should be initialised or not.
     * Default value is {@code true}.
     */
    public static boolean analyticsEnabled = true;
    /**
     * Implementation of {@code ServerConfiguration} that is to be used during initialization.
     * See {@code ServerConfiguration} for available options.
     * Default configuration is {@code DefaultServerConfiguration}.
     */
    public static ServerConfiguration analyticsConfig = new ServerConfiguration.DefaultServerConfiguration();

    public static void initLogger(Context context) {
        if (analyticsEnabled) {
            // On repeated calls the client and adapter are still built, but only the first call
            // installs a logger.
            AnalyticsClient client = AnalyticsClient.createClient(context, buildConfig(context), new AppIdProvider(context));
            RemoteLoggerAdapter remoteLogger = new RemoteLoggerAdapter(client);
            AnalyticsHub hub = AnalyticsHub.instance;
            // The logger is only set by the first call
            if (!AnalyticsHub.enabled) {
                AnalyticsHub.logger = remoteLogger;
                AnalyticsHub.enabled = true;
                // Started once, together with the first logger.
                hub.start();
            }
        }
    }

    public static LoggerInitializer createSession(Context context) {
        return new LoggerInitializer(context, analyticsEnabled, sendingNetwork, analyticsConfig);
    }

    public static Configuration buildConfig(Context context) {
        // The entries read from the "feature_configuration" asset become the info map reported
        // under "smartSdk".
        List<String> datFiles = new AssetConfigReader(context).listFiles("feature_configuration");
        LicenseInfo licenseInfo = CursorHelper.getLicenseInfo(context);
        String serverUrl = analyticsConfig.getServerUrl();
        ConnectionType connectionType;
        // Only WIFI and DEFAULT are mapped. Any other ConnectivityMode throws
        // NoWhenBranchMatchedException.
        switch (sendingNetwork) {
            case WIFI:
                connectionType = ConnectionType.WIFI;
                break;
            case DEFAULT:
                connectionType = ConnectionType.DEFAULT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Configuration configuration = new Configuration(serverUrl, null, connectionType, null, licenseInfo, 10, null);
        // The API key of the current analyticsConfig is sent as the "apikey" header.
        configuration.getHeaders().put("apikey", analyticsConfig.getServerApiKey());

        Map<String, Object> additionalReportInfo = configuration.getAdditionalReportInfo();
        Map<String, Info> infoMap = AnalyticsHub.instance.createInfoMap(datFiles);
        additionalReportInfo.put("smartSdk", new SmartSdkInfo("4.25.1", infoMap));
        configuration.getAdditionalReportInfo().put("loggerLib", new Info("1.0.7"));
        return configuration;
    }
}
