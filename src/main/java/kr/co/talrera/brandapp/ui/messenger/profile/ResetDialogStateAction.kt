/*
 * Sets the shared profile dialog state to ProfileDialogState.None, which has the same effect as
 * ResetAlertDialogAction.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileDialogState
import androidx.compose.runtime.MutableState

internal class ResetDialogStateAction(private val state: MutableState<ProfileDialogState>) : () -> Unit {
    override fun invoke() {
        state.value = ProfileDialogState.None
    }
}
