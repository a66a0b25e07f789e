/*
 * Report screen dialog state: None shows nothing; Alert holds the model to display.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import kr.co.talrera.brandapp.models.ui.AlertDialogModel

sealed class DeclareDialogState {
    object None : DeclareDialogState()
    class Alert(val model: AlertDialogModel) : DeclareDialogState()
}
