/*
 * Value type holding the settings used to build an AnalyticsClient: host, request headers, the
 * connection type allowed for sending, extra report fields and license details. Equality, hashing
 * and toString cover all five fields, so two configurations with equal contents compare equal.
 */
package sdk.analytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import sdk.analytics.model.LicenseInfo;
import app.analytics.network.ConnectionType;

public final class Configuration {
    private final String host;
    private final Map<String, String> headers;
    private final ConnectionType sendingNetwork;
    private final Map<String, Object> additionalReportInfo;
    private final LicenseInfo licenseInfo;

    /**
     * The given maps are stored by reference, so later changes the caller makes to them show up in
     * this Configuration.
     */
    public Configuration(String host, Map<String, String> headers,
                         ConnectionType sendingNetwork,
                         Map<String, Object> additionalReportInfo,
                         LicenseInfo licenseInfo) {
        this.host = host;
        this.headers = headers;
        this.sendingNetwork = sendingNetwork;
        this.additionalReportInfo = additionalReportInfo;
        this.licenseInfo = licenseInfo;
    }

    // Default-arguments constructor: bit 2 and bit 8 replace headers / additionalReportInfo with empty maps.
    public Configuration(String host, Map headers, ConnectionType sendingNetwork, Map additionalReportInfo,
                         LicenseInfo licenseInfo, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: defaultsMask 10 has bits 2 and 8 set, so both maps become new empty
        // LinkedHashMaps and the passed maps are ignored. A mask of 0 keeps both maps, and other
        // bits change nothing here.
        this(host, (defaultsMask & 2) != 0 ? new LinkedHashMap() : headers, sendingNetwork,
                (defaultsMask & 8) != 0 ? new LinkedHashMap() : additionalReportInfo, licenseInfo);
    }

    public final Map<String, Object> getAdditionalReportInfo() {
        return additionalReportInfo;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final String getHost() {
        return host;
    }

    public final LicenseInfo getLicenseInfo() {
        return licenseInfo;
    }

    public final ConnectionType getSendingNetwork() {
        return sendingNetwork;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Configuration)) {
            return false;
        }
        Configuration other = (Configuration) o;
        // Objects.equals treats two null fields as equal, and maps compare by their entries, not
        // by identity.
        return Objects.equals(host, other.host)
                && Objects.equals(headers, other.headers)
                && Objects.equals(sendingNetwork, other.sendingNetwork)
                && Objects.equals(additionalReportInfo, other.additionalReportInfo)
                && Objects.equals(licenseInfo, other.licenseInfo);
    }

    @Override
    public int hashCode() {
        // Each earlier field is multiplied by 31 once per later field, and overflow wraps
        // silently. Example: with every field null the result is 0; a host hash of 1 with the rest
        // null gives 1 * 31^4 = 923521.
        int result = Objects.hashCode(host) * 31;
        result = (result + Objects.hashCode(headers)) * 31;
        result = (result + Objects.hashCode(sendingNetwork)) * 31;
        result = (result + Objects.hashCode(additionalReportInfo)) * 31;
        return result + Objects.hashCode(licenseInfo);
    }

    @Override
    public String toString() {
        return "Configuration(host=" + host + ", headers=" + headers + ", sendingNetwork=" + sendingNetwork
                + ", additionalReportInfo=" + additionalReportInfo + ", licenseInfo=" + licenseInfo + ")";
    }
}
