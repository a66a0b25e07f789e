/*
 * A focus-change callback that ignores every FocusState it receives.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.ui.focus.FocusState

private object FocusNoOpConsumer : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) = Unit
}
