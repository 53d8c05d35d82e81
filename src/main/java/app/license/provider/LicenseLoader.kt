/*
 * A suspending source that yields a licence wrapped in Result.
 */
package app.license.provider

import app.license.model.License

interface LicenseLoader {

    suspend fun loadLicense(): Result<License>
}
