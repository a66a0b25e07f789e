/*
 * Unregisters a global layout listener from the view's ViewTreeObserver when the Compose effect is
 * disposed.
 */
package kr.co.talrera.brandapp.ui.compose

import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

class KeyboardOpenEventDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    /**
     * Pass the same listener instance that was added, or nothing is removed.
     */
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
