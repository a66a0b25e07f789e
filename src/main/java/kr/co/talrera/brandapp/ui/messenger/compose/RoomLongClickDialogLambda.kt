package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.models.response.messenger.Room

/**
 * A long press opens the long-click dialog for the pressed room, replacing any open dialog.
 */
private class RoomLongClickDialogLambda(
    private val state: MutableState<MessengerDialogState>,
) : (Room) -> Unit {
    override fun invoke(room: Room) {
        setDialogState(state, MessengerDialogState.LongClickDialog(room))
    }
}
