/*
 * Unregisters an Intent consumer from the activity's new-intent listeners when the Compose effect
 * is disposed.
 */
package kr.co.talrera.brandapp.ui.compose

import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.util.Consumer

class OnNewIntentDisposable(
    private val context: Context,
    private val consumer: Consumer<Intent>
) : DisposableEffectResult {
    /**
     * The context must be a ComponentActivity, or this cast throws ClassCastException.
     */
    override fun dispose() {
        (context as ComponentActivity).removeOnNewIntentListener(consumer)
    }
}
