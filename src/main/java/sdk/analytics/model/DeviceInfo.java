/*
 * Value type for device name, OS version, OS name and device id. Environment.getDeviceInfo returns
 * it and each AnalyticsData embeds it, so its equality feeds AnalyticsData.equals.
 */
package sdk.analytics.model;

import java.util.Objects;

public final class DeviceInfo {
    private final String deviceName;
    private final String osVersion;
    private final String osName;
    private final String deviceId;

    /**
     * The name and id parameters are stored as deviceName and deviceId; toString prints them under
     * the short names.
     */
    public DeviceInfo(String name, String osVersion,
                      String osName, String id) {
        this.deviceName = name;
        this.osVersion = osVersion;
        this.osName = osName;
        this.deviceId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        return Objects.equals(deviceName, other.deviceName)
                && Objects.equals(osVersion, other.osVersion)
                && Objects.equals(osName, other.osName)
                && Objects.equals(deviceId, other.deviceId);
    }

    @Override
    public int hashCode() {
        // Example: only deviceName with hash 1 and the rest null gives 1 * 31^3 = 29791.
        int result = Objects.hashCode(deviceName) * 31;
        result = (result + Objects.hashCode(osVersion)) * 31;
        result = (result + Objects.hashCode(osName)) * 31;
        return result + Objects.hashCode(deviceId);
    }

    @Override
    public String toString() {
        return "DeviceInfo(name=" + deviceName + ", osVersion=" + osVersion + ", osName=" + osName
                + ", id=" + deviceId + ")";
    }
}
