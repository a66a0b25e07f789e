/*
 * A no-argument callback that, when invoked, passes its captured Boolean state and false to
 * writeToggleState, and does nothing else.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.runtime.MutableState

private class DismissFilterSheet(
    private val state: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        writeToggleState(state, false)
    }
}
