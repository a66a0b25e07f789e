/*
 * Waits delayMillis on the main thread, then closes the dialog and runs onDismissed, tracking its
 * coroutine in FostinyPopup.job.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog

internal class DelayedDismissLauncher2(
    private val delayMillis: Long,
    private val onDismissed: (() -> Unit)?
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // Any dismissal already pending in the shared job is cancelled, so two timers never race.
        FostinyPopup.job?.cancel()
        FostinyPopup.job = CoroutineScope(Dispatchers.Main).launch {
            // After waking, a dialog that is not a showing BaseAlertDialog is left alone and
            // onDismissed does not run.
            delay(delayMillis)
            (dialog as? BaseAlertDialog)?.takeIf { it.isShowing }?.let { d ->
                d.dismiss()
                onDismissed?.invoke()
            }
        }
    }
}
