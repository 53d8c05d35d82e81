/*
 * Makes sure a licence is available and then activates it through the licence manager. Refresh is
 * the only public entry point.
 */
package app.license.service

import android.util.Log
import app.draribex.manager.LicenseManager
import app.license.provider.LicenseLoader
import app.license.provider.LicenseStore

class LicenseServiceImpl(
    private val licenseManager: LicenseManager,
    private val licenseProvider: LicenseLoader,
    private val licenseStore: LicenseStore,
) : LkmsRefresher {

    private fun activateLicence() {
        Log.d("LkmsLicenseService", "Activating Lkms licence")
        licenseManager.activate()
    }

    override suspend fun refresh() {
        Log.d("LkmsLicenseService", "Lkms licences preparation started")
        // A stored licence is activated directly; otherwise one is fetched first.
        val savedLicense = licenseStore.restoreLicense()
        savedLicense.onSuccess {
            activateLicence()
            // This non-local return leaves refresh from inside the lambda and skips the fetch path
            // below.
            return
        }

        // A failed load is rethrown to the caller, so activation is reached only after a
        // successful load. The loaded licence is not saved to the store here.
        licenseProvider.loadLicense().onFailure { throw it }
        activateLicence()
    }
}
