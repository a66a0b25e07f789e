/*
 * Models which dialog the chat room shows: none, a popup menu, or an alert with its model.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import kr.co.talrera.brandapp.models.ui.AlertDialogModel

sealed class ChatRoomDialogState {
    object None : ChatRoomDialogState()

    object PopupMenu : ChatRoomDialogState()

    class Alert(val model: AlertDialogModel) : ChatRoomDialogState()
}
