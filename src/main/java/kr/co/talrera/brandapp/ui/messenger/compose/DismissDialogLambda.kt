/*
 * Closes whatever messenger dialog is showing by writing MessengerDialogState.None into the shared
 * state that the composable observes.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.feature.messenger.ui.compose.MessengerDialogState
import androidx.compose.runtime.MutableState

private class DismissDialogLambda(private val state: MutableState<MessengerDialogState>) : () -> Unit {
    override fun invoke() {
        state.value = MessengerDialogState.None
    }
}
