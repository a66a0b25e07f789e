/*
 * A receiver whose Hilt base fills intentProvider, after which onReceive stops RingtoneService and
 * starts the main activity with the incoming extras only when there are any.
 */
package kr.co.talrera.brandapp.feature.fostiny.notification

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.feature.fostiny.RingtoneService
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider

/**
 * 포스티니 상담 호출 알림의 동작: 벨소리를 멈추고 받은 extra 로 앱 메인을 연다.
 */
@AndroidEntryPoint
class CallNotificationBroadcastReceiver : Hilt_CallNotificationBroadcastReceiver() {

    @Inject
    lateinit var intentProvider: IntentProvider

    override fun onReceive(context: Context, intent: Intent) {
        // Must run first, because the Hilt base injects intentProvider during this call.
        super.onReceive(context, intent)
        context.stopService(Intent(context, RingtoneService::class.java))
        intent.extras?.let { extras ->
            context.startActivity(intentProvider.getMainActivityIntent(context).apply {
                putExtras(extras)
                // Required when starting an activity from a receiver's context, which is not an
                // activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
