/*
 * When invoked, passes the fixed value to writeIntState for the held int state.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.MutableState

internal class SetStateAction(
    private val value: Int,
    private val state: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        writeIntState(state, value)
    }
}
