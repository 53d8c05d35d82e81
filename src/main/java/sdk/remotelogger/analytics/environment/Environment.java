/*
 * Source of the device info and extra report fields for each AnalyticsData;
 * AnalyticsClient.configure replaces the license and extras through the setters.
 */
package sdk.remotelogger.analytics.environment;

import java.util.Map;

import sdk.analytics.model.DeviceInfo;
import sdk.analytics.model.LicenseInfo;

public interface Environment {

    void setLicenseInfo(LicenseInfo licenseInfo);

    void setAdditionalInfo(Map<String, ? extends Object> additionalInfo);

    DeviceInfo getDeviceInfo();

    Map<String, Object> getAdditionalInfo();
}
