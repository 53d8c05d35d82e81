/*
 * Restores a kept licence without suspending, wrapped in a Result.
 */
package app.license.provider

import app.license.model.License

interface LicenseStore {

    fun restoreLicense(): Result<License>
}
