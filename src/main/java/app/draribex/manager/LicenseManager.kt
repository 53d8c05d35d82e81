/*
 * Declares the licence operations: activating, requesting a licence with connection settings and
 * profile data as a deferred Result, and onStart, which returns a licence or throws
 * ResourceException, as LkmsLicenseStore expects.
 */
package app.draribex.manager

import kotlinx.coroutines.CompletableDeferred

import app.license.config.ConnectionSettings
import app.license.error.ResourceException
import app.license.model.License
import app.draribex.profile.LkmsProfileData

interface LicenseManager {

    fun activate()

    suspend fun requestLicense(connectionSettings: ConnectionSettings, lkmsProfileData: LkmsProfileData): CompletableDeferred<Result<License>>

    @Throws(ResourceException::class)
    fun onStart(): License
}
