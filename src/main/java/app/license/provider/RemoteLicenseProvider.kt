/*
 * Fetches a licence through the licence manager, passing the profile data and new connection
 * settings whose timeout is set from the client id. The manager's returned value is awaited, so
 * loadLicense suspends until the request completes and then hands back its Result.
 */
package app.license.provider

import android.util.Log
import app.license.config.ConnectionSettingsImpl
import app.license.model.License
import app.draribex.manager.LicenseManager
import app.draribex.profile.LkmsProfileData

class RemoteLicenseProvider(
    private val clientId: Long,
    private val profileData: LkmsProfileData,
    private val licenseManager: LicenseManager,
) : LicenseLoader {

    private fun createRequest(): ConnectionSettingsImpl {
        return ConnectionSettingsImpl().apply {
            setTimeout(clientId)
        }
    }

    override suspend fun loadLicense(): Result<License> {
        Log.d("LkmsLicenseProvider", "Trying to fetch lkms licence")
        return licenseManager.requestLicense(
            connectionSettings = createRequest(),
            lkmsProfileData = profileData
        ).await()
    }
}
