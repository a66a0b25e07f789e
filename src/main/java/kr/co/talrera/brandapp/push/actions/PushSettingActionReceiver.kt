/*
 * Handles a notification action. It returns early, cancelling and sending nothing, when set_val or
 * push_type is missing from the intent. Otherwise it cancels the notification whose id is in
 * key_notification_id and posts push_type and set_val through service. Both outcomes call
 * finishReceiver, and errors also print their trace and toast the message.
 */
package kr.co.talrera.brandapp.push.actions

import android.content.Context
import android.content.Intent
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import kr.co.talrera.brandapp.common.extension.cancelNotification
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.network.Service

@AndroidEntryPoint
class PushSettingActionReceiver : Hilt_PushSettingActionReceiver() {

    @Inject
    lateinit var service: Service

    override fun onReceive(context: Context?, intent: Intent?) {
        requireNotNull(context)
        requireNotNull(intent)

        val pushNotiId = intent.getIntExtra("key_notification_id", -1)

        // Hilt injects service inside super.onReceive, so this call must come before service is
        // used.
        super.onReceive(context, intent)

        val setVal = intent.getStringExtra("set_val") ?: return

        val pushTitle = intent.getStringExtra("push_type") ?: return

        context.cancelNotification(pushNotiId)

        service.postPushReceiveStatus(pushTitle, setVal).subscribe(object :
            Consumer<BaseResponseModel> {
            override fun accept(it: BaseResponseModel) {
                finishReceiver()
            }

        }, object : Consumer<Throwable> {
            override fun accept(it: Throwable) {
                it.printStackTrace()
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                finishReceiver()
            }

        })
    }
}
