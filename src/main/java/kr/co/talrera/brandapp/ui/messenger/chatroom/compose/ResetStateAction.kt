/*
 * When invoked, passes -1 to writeIntState for the held int state.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.MutableState

internal class ResetStateAction(
    private val state: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        writeIntState(state, -1)
    }
}
