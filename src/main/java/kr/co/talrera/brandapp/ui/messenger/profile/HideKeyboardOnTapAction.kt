/*
 * Tap callback that hides the software keyboard and ignores where the tap landed. A null
 * controller makes it do nothing.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardOnTapAction(private val controller: SoftwareKeyboardController?) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        controller?.hide()
    }
}
