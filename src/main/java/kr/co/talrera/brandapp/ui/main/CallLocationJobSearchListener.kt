/*
 * Implements every LocationListener callback with an empty body, so registering it for updates
 * causes no action in the app.
 */
package kr.co.talrera.brandapp.ui.main

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

/**
 * 모든 콜백이 비어 있는 위치 리스너
 */
@Suppress("EmptyMethod")
internal class CallLocationJobSearchListener : LocationListener {
    /**
     * Received locations are dropped; nothing is stored or forwarded.
     */
    override fun onLocationChanged(location: Location) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }
}
