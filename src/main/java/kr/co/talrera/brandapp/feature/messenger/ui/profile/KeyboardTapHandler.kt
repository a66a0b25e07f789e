/*
 * Pointer-input handler that hides the software keyboard on each tap: invoking it suspends inside
 * detectTapGestures for as long as pointer input runs, with the nested callback below as onTap.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardTapHandler(private val controller: SoftwareKeyboardController?) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = HideKeyboardOnTap(controller)
        )
    }

    /**
     * The tap offset is ignored, and a null controller turns each tap into a no-op.
     */
    class HideKeyboardOnTap(private val controller: SoftwareKeyboardController?) : (Offset) -> Unit {
        override fun invoke(offset: Offset) {
            controller?.hide()
        }
    }
}
