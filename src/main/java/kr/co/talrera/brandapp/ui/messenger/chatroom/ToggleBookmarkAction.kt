/*
 * Posts the current room's bookmark flipped (true becomes false) with its receiver and room
 * numbers, then closes the error dialog.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class ToggleBookmarkAction(private val model: ChatRoomViewModel) : () -> Unit {
    override fun invoke() {
        val currentRoom = model.roomState.value
        val receiveMemNo = currentRoom?.receiveMemNo
        val chttRoomNo = currentRoom?.chttRoomNo
        val toggle = currentRoom?.bookmark?.not()
        // If the room, either number or the bookmark is null, nothing is posted, but the dialog
        // still closes.
        if (currentRoom != null && receiveMemNo != null && chttRoomNo != null && toggle != null) {
            model.postProfileBookmark(receiveMemNo, chttRoomNo, toggle)
        }
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
