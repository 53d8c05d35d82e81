package app.license.provider

import android.util.Log

import app.error.SdkException
import app.license.error.ResourceException
import app.license.model.License
import app.draribex.manager.LicenseManager

class LkmsLicenseStore(
    private val licenseManager: LicenseManager,
) : LicenseStore {

    /**
     * ResourceException (no licence) and SdkException (the stored licence expired) are caught and
     * logged, so callers get a value instead and fetch a new licence; other exceptions propagate.
     */
    override fun restoreLicense(): Result<License> {
        return try {
            Log.d("LkmsLicenseStore", "Trying to restore licences")
            val result = licenseManager.onStart()
            Log.d("LkmsLicenseStore", "-Licence successfully restored")
            Result.success(result)
        } catch (e: ResourceException) {
            Log.e("LkmsLicenseStore", "-Failed to restore licences: " + e.message)
            Result.failure(e)
        } catch (e: SdkException) {
            Log.e("LkmsLicenseStore", "-Failed to restore licences: " + e.message)
            Result.failure(e)
        }
    }
}
