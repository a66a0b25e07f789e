/*
 * Supplies the chat room's messages as a snapshot state list that Compose can observe.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal class MessageListProvider(
    private val state: State<ChatRoomState>
): () -> SnapshotStateList<GetMessageResponse.Data.Message> {
    /**
     * Reads state.value on every call, so the result reflects the latest state, and builds a new
     * list each time.
     */
    override fun invoke(): SnapshotStateList<GetMessageResponse.Data.Message> =
        state.value.list.toMutableStateList()
}
