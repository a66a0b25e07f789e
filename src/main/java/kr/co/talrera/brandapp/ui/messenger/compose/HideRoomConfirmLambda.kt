/*
 * Closes the dialog first, then asks the view model to flip the room's hide flag.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.feature.messenger.ui.compose.MessengerDialogState
import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel

private class HideRoomConfirmLambda(
    private val model: MessengerViewModel,
    private val room: Room,
    private val state: MutableState<MessengerDialogState>,
) : () -> Unit {
    override fun invoke() {
        state.value = MessengerDialogState.None
        // Skipped if chttRoomNo or hide is null; hide true sends false, and false sends true.
        room.chttRoomNo?.let { roomNo -> room.hide?.let { hide -> model.hideRoom(roomNo, !hide) } }
    }
}
