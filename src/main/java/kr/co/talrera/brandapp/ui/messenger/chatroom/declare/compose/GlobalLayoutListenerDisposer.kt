/*
 * DisposableEffect cleanup that removes the given global layout listener from the view's tree
 * observer when the effect is disposed.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

class GlobalLayoutListenerDisposer(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
