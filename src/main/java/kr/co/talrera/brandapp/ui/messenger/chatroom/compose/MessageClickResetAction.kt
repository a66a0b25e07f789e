/*
 * Binds one message to an action and, when invoked, first writes -1 into the shared int state,
 * then runs the action with that message.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal class MessageClickResetAction(
    private val action: (GetMessageResponse.Data.Message) -> Unit,
    private val message: GetMessageResponse.Data.Message,
    private val state: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Runs before the action, so the action already sees the state at -1.
        writeIntState(state, -1)
        action(message)
    }
}
