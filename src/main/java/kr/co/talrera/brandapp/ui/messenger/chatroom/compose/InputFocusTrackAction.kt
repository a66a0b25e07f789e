/*
 * Focus listener for the chat input. It sends an analytics event only when the input gains focus;
 * losing focus sends nothing.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.ui.focus.FocusState
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

internal class InputFocusTrackAction(
    private val analytics: GAFabricAnalytics
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (it.hasFocus) analytics.sendEventMessenger("msg_chat_input_btn")
    }
}
