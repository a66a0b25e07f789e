/*
 * Clears the dialog state, then asks the view model to flip a room's hidden flag; for example,
 * hide=true sends false.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel
import kr.co.talrera.brandapp.models.remote.response.messenger.Room

/**
 * 쪽지내역 숨김, 숨김해제
 */
private class HideRoomAction(
    private val model: MessengerViewModel,
    private val room: Room,
    private val state: MutableState<MessengerDialogState>
) : () -> Unit {

    override fun invoke() {

        // Cleared first, so the dialog closes even when a null room number or flag skips the call.
        state.value = MessengerDialogState.None

        val chtRoomNo = room.chttRoomNo ?: return
        val hide = room.hide ?: return

        model.hideRoom(chtRoomNo, !hide)
    }
}
