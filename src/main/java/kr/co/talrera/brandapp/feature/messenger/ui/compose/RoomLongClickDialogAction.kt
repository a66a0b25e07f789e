/*
 * Packages the room-list long press as a plain (Room) -> Unit value whose sole effect is a write
 * to the MutableState<MessengerDialogState> handed in by its creator.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.models.remote.response.messenger.Room

/**
 * 쪽지리스트 아이템 롱클릭
 */
private class RoomLongClickDialogAction(private val state: MutableState<MessengerDialogState>) : (Room) -> Unit {

    override fun invoke(room: Room) {
        // Opens the long-click dialog for this room, replacing any dialog state already set.
        state.value = MessengerDialogState.LongClickDialog(room)
    }

}
