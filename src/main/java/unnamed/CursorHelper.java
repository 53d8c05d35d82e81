package unnamed;

/**
 * Static helpers the SDK reaches from several layers: cursor reads for the template and user
 * stores, the stored licence's summary for analytics, image conversions between the SDK and the
 * native converter, and the engine's error codes as exceptions.
 */
public final class CursorHelper {

    private CursorHelper() {
    }

    // ---- cursors (user and template storage) ----

    // ---- licence summary (analytics) ----

    /**
     * The stored licence as analytics reports it: its profile id (kept as the licence's signature)
     * and its version. Analytics starts before any licence exists, so with none stored (or none
     * readable) both fields are null; the result itself is never null. The store keeps no licence
     * version, so that field stays null.
     */
    public static sdk.analytics.model.LicenseInfo getLicenseInfo(android.content.Context context) {
        String profileId = null;
        try {
            profileId = com.jalravik.lkms.android.sdk.lkms_core.service.LicenseManager.getLicense(context).getSignature();
        } catch (Exception noStoredLicence) {
            android.util.Log.d("CursorHelper", "No stored licence for analytics: " + noStoredLicence.getMessage());
        }
        return new sdk.analytics.model.LicenseInfo(profileId, null);
    }

    // ---- images and engine errors (engine, capture) ----

}
