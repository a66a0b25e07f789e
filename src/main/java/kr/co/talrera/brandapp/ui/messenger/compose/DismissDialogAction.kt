/*
 * Hides a dialog by writing false into the Boolean visibility state it was given.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.runtime.MutableState

private class DismissDialogAction(
    private val toggleState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        toggleState.value = false
    }

}
