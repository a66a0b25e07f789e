/*
 * Sets the shared dialog state back to None, so any Compose reader of that state recomposes.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.runtime.MutableState

private class ResetDialogAction(private val state: MutableState<CafeDialogState>) : () -> Unit {
    override fun invoke() {
        state.value = CafeDialogState.None
    }
}
