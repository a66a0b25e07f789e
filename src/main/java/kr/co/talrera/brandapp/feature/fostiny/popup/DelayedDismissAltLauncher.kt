/*
 * Dismisses a dialog on the main thread after delayMillis, then calls onDismissed, keeping its
 * coroutine in the shared FostinyPopup.job.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog

internal class DelayedDismissAltLauncher(
    private val delayMillis: Long,
    private val onDismissed: (() -> Unit)?
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // Cancelling the stored job first means only the latest launch can dismiss a dialog.
        FostinyPopup.job?.cancel()
        FostinyPopup.job = CoroutineScope(Dispatchers.Main).launch {
            // When the delay ends, only a BaseAlertDialog still showing is dismissed; otherwise
            // onDismissed is skipped.
            delay(delayMillis)
            (dialog as? BaseAlertDialog)?.takeIf { it.isShowing }?.let { d ->
                d.dismiss()
                onDismissed?.invoke()
            }
        }
    }
}
