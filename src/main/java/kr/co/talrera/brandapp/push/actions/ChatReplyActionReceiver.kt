/*
 * Sends the text typed into a chat notification's reply field to its room, then removes that
 * notification; missing input or a failed send just ends the held broadcast.
 */
package kr.co.talrera.brandapp.push.actions

import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.common.extension.cancelNotification
import kr.co.talrera.brandapp.domain.usecase.messenger.PostSendMessage
import kr.co.talrera.brandapp.push.FCMContract

/**
 * 채팅 알림의 답장 액션: 입력한 글을 채팅방에 보내고 알림을 지운다.
 */
@AndroidEntryPoint
class ChatReplyActionReceiver : Hilt_ChatReplyActionReceiver() {

    @Inject
    lateinit var postSendMessage: PostSendMessage

    override fun onReceive(context: Context?, intent: Intent?) {
        // Both must be present; a null throws here instead of failing later.
        requireNotNull(context)
        requireNotNull(intent)

        // 주입은 Hilt 부모의 onReceive 에서 이뤄진다.
        super.onReceive(context, intent)

        // The reply comes from the RemoteInput results under keyTextReply; a missing bundle or key
        // gives null.
        val text = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(FCMContract.keyTextReply)?.toString()
        val roomNo = intent.getLongExtra(FCMContract.keyRoomNo, -1L)
        val notificationId = intent.getIntExtra(FCMContract.keyNotificationId, -1)

        // -1 is the default when there is no room extra; empty text or no room means nothing is
        // sent, but the broadcast is still finished.
        if (text.isNullOrEmpty() || roomNo == -1L) {
            finishReceiver()
            return
        }

        // Both the success and the error callback call finishReceiver, so the broadcast ends
        // however the send turns out; the notification is cancelled only on success.
        postSendMessage.get(PostSendMessage.Params(roomNo, text)).subscribe({
            context.cancelNotification(notificationId)
            finishReceiver()
        }, {
            it.printStackTrace()
            finishReceiver()
        })
    }
}
