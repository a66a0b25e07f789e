/*
 * Tap handler that ignores the offset and hides the software keyboard; with a null controller it
 * does nothing.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardOnTap(
    private val controller: SoftwareKeyboardController?
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        controller?.hide()
    }
}
