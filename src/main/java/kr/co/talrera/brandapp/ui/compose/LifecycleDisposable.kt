/*
 * Removes a lifecycle observer from its owner's Lifecycle when the Compose effect is disposed, so
 * no events arrive after the composable leaves.
 */
package kr.co.talrera.brandapp.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
