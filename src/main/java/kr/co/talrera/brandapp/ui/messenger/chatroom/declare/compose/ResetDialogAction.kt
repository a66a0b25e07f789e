/*
 * Sets the shared dialog state back to None; SubmitDeclareAction passes one into the alert model
 * it builds.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import androidx.compose.runtime.MutableState

internal class ResetDialogAction(
    private val state: MutableState<DeclareDialogState>
) : () -> Unit {
    override fun invoke() {
        state.value = DeclareDialogState.None
    }
}
