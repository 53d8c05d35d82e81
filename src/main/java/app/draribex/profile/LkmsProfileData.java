/*
 * Immutable value holding an API key, profile ID and license-server URL. equals, hashCode and
 * toString all use exactly these three fields, so instances built from equal strings are
 * interchangeable.
 */
package app.draribex.profile;

import kotlin.jvm.internal.Intrinsics;

public final class LkmsProfileData {
    private final String apiKey;
    private final String lkmsServerUrl;
    private final String profileId;

    /**
     * The parameter order is apiKey, profileId, lkmsServerUrl, which differs from the field
     * declaration order. Each argument must be non-null or the check throws.
     */
    public LkmsProfileData(String apiKey, String profileId, String lkmsServerUrl) {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        Intrinsics.checkNotNullParameter(lkmsServerUrl, "lkmsServerUrl");
        this.apiKey = apiKey;
        this.profileId = profileId;
        this.lkmsServerUrl = lkmsServerUrl;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getLkmsServerUrl() {
        return this.lkmsServerUrl;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LkmsProfileData) {
                LkmsProfileData lkmsProfileData = (LkmsProfileData) other;
                if (Intrinsics.areEqual(this.apiKey, lkmsProfileData.apiKey) && Intrinsics.areEqual(this.profileId, lkmsProfileData.profileId) && Intrinsics.areEqual(this.lkmsServerUrl, lkmsProfileData.lkmsServerUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (h(apiKey) * 31 + h(profileId)) * 31 + h(lkmsServerUrl) with int
        // wraparound. For example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026. The null
        // branches would yield 0, but the constructor already rejects nulls.
        String apiKey = this.apiKey;
        int i = 0;
        int apiKeyPart = (apiKey != null ? apiKey.hashCode() : 0) * 31;
        String profileId = this.profileId;
        int profileIdPart = (apiKeyPart + (profileId != null ? profileId.hashCode() : 0)) * 31;
        String lkmsServerUrl = this.lkmsServerUrl;
        if (lkmsServerUrl != null) {
            i = lkmsServerUrl.hashCode();
        }
        return profileIdPart + i;
    }

    @Override
    public String toString() {
        return "LkmsProfileData(apiKey=" + this.apiKey + ", profileId=" + this.profileId + ", lkmsServerUrl=" + this.lkmsServerUrl + ")";
    }
}
