/*
 * A single suspending refresh; SdkFactory.create returns a LicenseServiceImpl as one.
 */
package app.license.service

interface LkmsRefresher {

    suspend fun refresh()
}
