/*
 * Classifies the device's active connection as none, Wi-Fi, a cellular generation or other. The
 * connectivity service decides the transport. Cellular detail comes from a helper chosen once at
 * construction: below Android 11 it reads the telephony network type on every call, and from
 * Android 11 on it returns a value cached by a display-info listener. Both helpers report plain
 * Cellular without READ_PHONE_STATE permission. The listener is only registered if permission is
 * held at construction, so a later grant is not picked up by that instance.
 */
package kr.co.talrera.brandapp.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * 네트워크 상태 모니터. 어느 네트워크에 접속해있는지 확인
 */
class NetworkStateChecker(val context: Context) {
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val cellularStateChecker: CellularStateCheckingCore

    init {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        cellularStateChecker = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            CellularStateCheckingCoreForAPI30(telephonyManager)
        } else {
            CellularStateCheckingCoreForAPI21(telephonyManager)
        }
        DevLog.v("NetworkStateChecker init() >> cellular checker : ${cellularStateChecker::class.java.simpleName}")
    }


    fun getCurrentNetworkState(): NetworkState {
        val networkInfo = connectivityManager.activeNetworkInfo
        // Checked on every Android version first; no active network, or one neither connected nor
        // connecting, gives None.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting) return NetworkState.None
        val networkState = when {
            // On Android 7 and up, transport flags decide: Wi-Fi is tested before cellular, so a
            // network reporting both counts as Wifi.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                val activeNetwork = connectivityManager.activeNetwork ?: return NetworkState.None
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return NetworkState.None
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.Wifi
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getCellularNetworkState()
                    else -> NetworkState.Etc
                }
            }
            // Before Android 7 only a fully CONNECTED state counts, so a network that is still
            // connecting gets past the first check but ends up as Etc.
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state == NetworkInfo.State.CONNECTED -> NetworkState.Wifi
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state == NetworkInfo.State.CONNECTED -> getCellularNetworkState()
            else -> NetworkState.Etc
        }
        DevLog.v("NetworkStateChecker getCurrentNetworkState() >> $networkState")
        return networkState
    }

    private fun getCellularNetworkState(): NetworkState = cellularStateChecker.getCurrentNetworkState()

    /**
     * Delegates to the helper, which reads the SIM operator name without a permission check.
     */
    fun getSimOperatorName(): String? = cellularStateChecker.getSimOperatorName()

    /**
     * 폰의 현재 접속되어있는 네트워크 상태
     */
    abstract class CellularStateCheckingCore(
        val context: Context,
        val telephonyManager: TelephonyManager
    ) {
        abstract fun getCurrentNetworkState(): NetworkState

        /**
         * SIM 통신사 이름
         */
        fun getSimOperatorName(): String? = telephonyManager.simOperatorName

        // Both helpers use this check before they read telephony network details.
        fun hasReadPhoneStatePermission(): Boolean =
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 셀룰러 network state 확인 - Android SDK < 30
     */
    inner class CellularStateCheckingCoreForAPI21(telephonyManager: TelephonyManager): CellularStateCheckingCore(context, telephonyManager) {

        @SuppressLint("MissingPermission")
        override fun getCurrentNetworkState(): NetworkState =
            when {
                // Without the permission the generation cannot be read, so any cellular link
                // reports Cellular.
                false == hasReadPhoneStatePermission() -> NetworkState.Cellular // 권한이 없으면 일단 아무튼 Cellular
                else -> {
                    when (telephonyManager.networkType) {
                        // IWLAN counts as Lte here, and anything other than LTE, IWLAN or NR, such
                        // as 3G, gives Etc.
                        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkState.Lte
                        TelephonyManager.NETWORK_TYPE_NR -> NetworkState.FiveG
                        else -> NetworkState.Etc
                    }
                }
            }
    }

    /**
     * 셀룰러 network state 확인 - Android SDK >= 30 (Android 11, R)
     * 단말기의 정보 변경시 Listener를 통해 status 정보 변경됨
     */
    @RequiresApi(Build.VERSION_CODES.R)
    inner class CellularStateCheckingCoreForAPI30(telephonyManager: TelephonyManager): CellularStateCheckingCore(context, telephonyManager) {

        /**
         * Stays Cellular until the first display-info callback, and for good if the listener was
         * never registered.
         */
        private var networkState: NetworkState = NetworkState.Cellular

        private val phoneStateListener = object : PhoneStateListener() {
            @SuppressLint("MissingPermission")
            override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
                // Permission is checked again on each callback because it can be revoked after
                // registration.
                if (false == hasReadPhoneStatePermission()) { // 권한 없을 경우
                    networkState = NetworkState.Cellular
                    return
                }

                super.onDisplayInfoChanged(telephonyDisplayInfo)
                // Example: networkType LTE with override NONE gives Lte; LTE with any other
                // override gives FiveG.
                networkState = when (telephonyDisplayInfo.networkType) {
                    TelephonyManager.NETWORK_TYPE_LTE -> { // override 타입이 있으면 LTE 망을 함께 쓰는 5G로 본다
                        when (telephonyDisplayInfo.overrideNetworkType) {
                            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE -> NetworkState.Lte
                            else -> NetworkState.FiveG
                        }
                    }
                    TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkState.Lte
                    TelephonyManager.NETWORK_TYPE_NR -> NetworkState.FiveG
                    else -> NetworkState.Etc
                }
            }
        }

        init {
            if (hasReadPhoneStatePermission()) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED)
            }
        }

        override fun getCurrentNetworkState(): NetworkState = networkState
    }

    enum class NetworkState {
        None, // 확인 불가
        Wifi,
        Cellular, // unknown cellular
        Lte,
        FiveG,
        Etc // 2G, 3G. LTE와 NR도 아닌 network type
    }
}
