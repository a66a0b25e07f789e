/*
 * When invoked, sets the shared profile dialog state back to None, clearing whatever dialog it
 * held.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import androidx.compose.runtime.MutableState

class ClearDialogStateAlertAction(private val dialogState: MutableState<ProfileDialogState>) : () -> Unit {
    override fun invoke() {
        dialogState.value = ProfileDialogState.None
    }
}
