/*
 * Lists which dialog the messenger screen shows: none, a long-press dialog bound to a single Room,
 * or an alert built from an AlertDialogModel.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.models.response.messenger.Room
import kr.co.talrera.brandapp.ui.compose.AlertDialogModel

sealed class MessengerDialogState {
    object None : MessengerDialogState()
    class LongClickDialog(val room: Room) : MessengerDialogState()
    class Alert(val model: AlertDialogModel) : MessengerDialogState()
}
