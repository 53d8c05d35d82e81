/*
 * Value pair of profile id and license version, passed through Configuration to
 * Environment.setLicenseInfo by AnalyticsClient.configure.
 */
package sdk.analytics.model;

import java.util.Objects;

public final class LicenseInfo {
    private final String profileId;
    private final String licenseVersion;

    public LicenseInfo(String profileId, String version) {
        this.profileId = profileId;
        this.licenseVersion = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LicenseInfo)) {
            return false;
        }
        LicenseInfo other = (LicenseInfo) o;
        // Both fields may be null; Objects.equals makes null match null.
        return Objects.equals(profileId, other.profileId)
                && Objects.equals(licenseVersion, other.licenseVersion);
    }

    @Override
    public int hashCode() {
        // Example: a profileId hash of 2 and a version hash of 5 give 2 * 31 + 5 = 67.
        int result = Objects.hashCode(profileId) * 31;
        return result + Objects.hashCode(licenseVersion);
    }

    @Override
    public String toString() {
        return "LicenseInfo(profileId=" + profileId + ", version=" + licenseVersion + ")";
    }
}
