/*
 * Sets the held Boolean state to false on every call, so repeated calls keep it false.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
