/*
 * Shows the long-click dialog for a room by writing LongClickDialog(room) into the dialog state,
 * which DismissDialogLambda and HideRoomConfirmLambda reset to None.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.feature.messenger.ui.compose.MessengerDialogState
import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.models.remote.response.messenger.Room

private class RoomLongClickDialogLambda(
    private val state: MutableState<MessengerDialogState>,
) : (Room) -> Unit {
    override fun invoke(room: Room) {
        state.value = MessengerDialogState.LongClickDialog(room)
    }
}
