/*
 * Runs when the chat room's disposable effect ends: resets the stored opened chat room number to
 * 0, disconnects from the chat server, then calls the view model's onDestroy.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.DisposableEffectResult
import kr.co.talrera.brandapp.common.storage.PrefMessenger
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

internal class ChatRoomDisposeResult(
    private val messenger: PrefMessenger,
    private val model: ChatRoomViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        messenger.openedChatRoomNo = 0L
        model.disconnectChatServer()
        model.onDestroy()
    }
}
