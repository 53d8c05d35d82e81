/*
 * Builds the environment data for the remote logger: the device model, OS version, platform name
 * and a persisted device id, plus a map that merges app details, the license and extras from the
 * caller. The device id is kept in the private "DEVICE_PREFERENCES" store, so it survives
 * restarts. The license and the extras are held only in memory; after either setter runs, later
 * getAdditionalInfo calls return the new values.
 */
package app.device.info

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import sdk.analytics.model.AppInfo
import sdk.analytics.model.DeviceInfo
import sdk.analytics.model.LicenseInfo
import java.util.UUID

class DeviceInfoProvider(
    additionalInfo: Map<String, Any>,
    private val context: Context,
    licenseInfo: LicenseInfo,
) : sdk.remotelogger.analytics.environment.Environment {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "DEVICE_PREFERENCES",
        Context.MODE_PRIVATE,
    )
    private val packageManager: PackageManager = context.packageManager
    private val applicationInfo: ApplicationInfo = context.applicationContext.applicationInfo

    private var _licenseInfo = licenseInfo
    private var _additionalInfo: Map<String, Any> = additionalInfo

    private fun getOsVersion() = Build.VERSION.RELEASE

    /**
     * Capitalizes both parts and drops the manufacturer when the model already contains it, e.g.
     * "abc" with "Abc X1" gives "Abc X1", while "abc" with "Z9" gives "Abc Z9".
     */
    private fun getDeviceModel(): String {
        val manufacturer = Build.MANUFACTURER.capitalize()
        val model = Build.MODEL.capitalize()

        return if (model.contains(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    private fun getPlatformName() = "Android"

    /**
     * On the first call the generated UUID is written back, so every later call returns that
     * stored id; the check is by key presence, not by value.
     */
    private fun getDeviceId(): String {
        val id = preferences.getString("DEVICE_ID", UUID.randomUUID().toString()) as String

        if (!preferences.contains("DEVICE_ID")) {
            preferences.edit()
                .putString("DEVICE_ID", id)
                .apply()
        }

        return id
    }

    override fun getDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            getDeviceModel(),
            getOsVersion(),
            getPlatformName(),
            getDeviceId(),
        )
    }

    override fun getAdditionalInfo(): Map<String, Any> {
        val applicationName = applicationInfo.loadLabel(packageManager).toString()
        val applicationPackageName = context.applicationContext.packageName
        val packageInfo: PackageInfo = packageManager.getPackageInfo(applicationPackageName, 0)
        val appInfo = AppInfo(
            applicationPackageName,
            applicationName,
            packageInfo.versionName,
            packageInfo.versionCode.toString(),
        )
        val primaryInfo = mapOf(
            "app" to appInfo,
            "license" to _licenseInfo,
        )

        // Map plus keeps the right-hand value when keys clash, so extras named "app" or "license"
        // replace the entries built here.
        return primaryInfo + _additionalInfo
    }

    override fun setAdditionalInfo(info: Map<String, Any>) {
        this._additionalInfo = info
    }

    override fun setLicenseInfo(licenseInfo: LicenseInfo) {
        this._licenseInfo = licenseInfo
    }
}
