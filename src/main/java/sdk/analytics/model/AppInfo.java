/*
 * Value type for application identity: id, name, version and build strings, with field-wise
 * equality, hashing and a toString that names each field.
 */
package sdk.analytics.model;

import java.util.Objects;

public final class AppInfo {
    private final String appId;
    private final String appName;
    private final String appVersion;
    private final String appBuild;

    public AppInfo(String id, String name,
                   String version, String build) {
        this.appId = id;
        this.appName = name;
        this.appVersion = version;
        this.appBuild = build;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) o;
        // Null fields are allowed; two nulls in the same position count as equal.
        return Objects.equals(appId, other.appId)
                && Objects.equals(appName, other.appName)
                && Objects.equals(appVersion, other.appVersion)
                && Objects.equals(appBuild, other.appBuild);
    }

    @Override
    public int hashCode() {
        // Folds the four fields left to right, multiplying by 31 between each. Example: all null
        // gives 0, and only appBuild with hash 7 gives 7.
        int result = Objects.hashCode(appId) * 31;
        result = (result + Objects.hashCode(appName)) * 31;
        result = (result + Objects.hashCode(appVersion)) * 31;
        return result + Objects.hashCode(appBuild);
    }

    @Override
    public String toString() {
        return "AppInfo(id=" + appId + ", name=" + appName + ", version=" + appVersion
                + ", build=" + appBuild + ")";
    }
}
