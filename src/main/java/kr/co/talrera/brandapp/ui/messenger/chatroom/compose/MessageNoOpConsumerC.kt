/*
 * A chat message callback whose invoke ignores its message argument and returns Unit.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

private object MessageNoOpConsumerC : (GetMessageResponse.Data.Message) -> Unit {
    override fun invoke(message: GetMessageResponse.Data.Message) = Unit
}
