/*
 * A closed set of dialog states: an alert carrying an AlertDialogModel, a long-click dialog
 * carrying one Room, or None.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.models.ui.AlertDialogModel

sealed class MessengerDialogState {
    /**
     * Alert and LongClickDialog are plain classes, so two instances with the same payload compare
     * unequal; only None is a single shared object.
     */
    class Alert(val model: AlertDialogModel) : MessengerDialogState()
    class LongClickDialog(val room: Room) : MessengerDialogState()

    data object None : MessengerDialogState()
}
