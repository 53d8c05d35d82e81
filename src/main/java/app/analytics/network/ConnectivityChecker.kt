/*
 * Answers whether a feature may run given the device's connection. For ConnectionType.WIFI it
 * checks for a Wi-Fi transport when ACCESS_NETWORK_STATE is granted. Otherwise, and for every
 * other type, it asks whether the active network is connected. Each step logs its result through
 * Logger.
 */
package app.analytics.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import sdk.analytics.Logger

class ConnectivityChecker(
    private val context: Context,
    private val network: ConnectionType
) : FeatureToggle {
    /**
     * Fetched once at construction and shared by both connection checks.
     */
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    override fun isEnabled(): Boolean {
        Logger.instance.info("Checking connection ${network.name}")
        return when (network) {
            // Any other type takes the active-network check, so a link of any kind, Wi-Fi
            // included, satisfies it.
            ConnectionType.WIFI -> checkConnection()
            else -> isActiveNetworkConnected()
        }
    }

    private fun checkConnection(): Boolean {
        // Without the permission, a Wi-Fi setting falls back to the plain active-network check.
        return if (hasNetworkStatePermission()) {
            isWifiConnected()
        } else {
            isActiveNetworkConnected()
        }
    }

    private fun hasNetworkStatePermission(): Boolean {
        val granted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_NETWORK_STATE
        ) == PackageManager.PERMISSION_GRANTED
        Logger.instance.info("Checking network state permission, granted: $granted")
        return granted
    }

    // Only the first network reported by the system is inspected.
    private fun isWifiConnected(): Boolean {
        // From API 21 the capabilities of the first Network are read; older releases read the
        // first NetworkInfo instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val allNetworks = connectivityManager.allNetworks
            if (allNetworks.isNotEmpty()) {
                val wifiTransport = connectivityManager.getNetworkCapabilities(allNetworks[0])!!
                    .hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                Logger.instance.info("Wifi transport enabled: $wifiTransport")
                return wifiTransport
            }
        } else {
            val allNetworksInfo = connectivityManager.allNetworkInfo
            if (allNetworksInfo.isNotEmpty()) {
                // Both conditions must hold, so a Wi-Fi entry that is not yet connected gives
                // false.
                val isWifiConnected = allNetworksInfo[0].type == ConnectivityManager.TYPE_WIFI && allNetworksInfo[0].isConnected
                Logger.instance.error("Wifi connected: $isWifiConnected")
                return isWifiConnected
            }
        }
        // Reached only when the system lists no networks.
        Logger.instance.info("No connection found")
        return false
    }

    private fun isActiveNetworkConnected(): Boolean {
        // A null active network info, meaning no default network, counts as not connected.
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
        Logger.instance.info("Network connection active: $isConnected")
        return isConnected
    }
}
