/*
 * Reports the install referrer to analytics as an install/referrer event when the broadcast
 * carries a referrer extra, and otherwise does nothing.
 */
package kr.co.talrera.brandapp.referrer

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

/**
 * 설치 리퍼러 (com.android.vending.INSTALL_REFERRER) 수신
 */
@AndroidEntryPoint
class ReferrerReceiver : Hilt_ReferrerReceiver() {

    @Inject
    lateinit var analytics: GAFabricAnalytics

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt parent's onReceive performs the injection, so it must run before analytics is
        // used.
        super.onReceive(context, intent)
        intent.getStringExtra("referrer")?.let {
            analytics.sendEvent("install", "referrer", it)
        }
    }
}
