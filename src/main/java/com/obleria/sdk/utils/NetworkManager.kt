/*
 * Reads the capabilities of the system's active network. Both public calls share that one lookup,
 * so a missing ConnectivityManager and no active network look the same to callers.
 */
package com.obleria.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal object NetworkManager {
    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.getNetworkCapabilities(manager.activeNetwork)
    }

    /**
     * WIFI, CELLULAR, ETHERNET, or UNKNOWN when there is no active network.
     */
    fun getNetworkType(context: Context): String {
        val capabilities = capabilities(context)
        // The order of the branches decides mixed cases: a network that reports both Wi-Fi and
        // cellular transports comes back as WIFI.
        return when {
            capabilities == null -> "UNKNOWN"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "UNKNOWN"
        }
    }

    /**
     * True while there is an active network.
     */
    fun checkNetworkState(context: Context): Boolean = capabilities(context) != null
}
