package app.draribex.ui

import android.content.Context
import app.draribex.manager.LicenseManagerImpl
import app.draribex.profile.LkmsProfileData
import app.license.provider.LicenseManagerFactory
import app.license.provider.LkmsLicenseStore
import app.license.provider.RemoteLicenseProvider
import app.license.service.LicenseServiceImpl
import app.license.service.LkmsRefresher
import com.cyrodor.R

/**
 * Builds the licence service: the SDK's licence manager, the LKMS server as the remote source and
 * the device store. Server URL, API key and profile id come from res/values/licence_config.xml,
 * each overridable in the "licence_config" shared preferences.
 */
class SdkFactory(private val context: Context) {

    fun create(): LkmsRefresher {
        val settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val profileData = LkmsProfileData(
            settings.getString(API_KEY, null) ?: context.getString(R.string.lkms_api_key),
            settings.getString(PROFILE_ID, null) ?: context.getString(R.string.lkms_profile_id),
            settings.getString(SERVER_URL, null) ?: context.getString(R.string.lkms_server_url),
        )
        val licenseManager = LicenseManagerImpl(context, LicenseManagerFactory(context).createLicenseManager())
        val timeoutSeconds = context.resources.getInteger(R.integer.lkms_timeout_seconds).toLong()
        return LicenseServiceImpl(
            licenseManager,
            RemoteLicenseProvider(timeoutSeconds, profileData, licenseManager),
            LkmsLicenseStore(licenseManager),
        )
    }

    companion object {
        const val PREFERENCES = "licence_config"
        const val SERVER_URL = "lkms_server_url"
        const val API_KEY = "lkms_api_key"
        const val PROFILE_ID = "lkms_profile_id"
    }
}
