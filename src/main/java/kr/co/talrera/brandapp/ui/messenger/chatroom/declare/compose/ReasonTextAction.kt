/*
 * Text change callback that stores each input in the shared reason state, replacing the old text.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import androidx.compose.runtime.MutableState

internal class ReasonTextAction(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        state.value = input
    }
}
