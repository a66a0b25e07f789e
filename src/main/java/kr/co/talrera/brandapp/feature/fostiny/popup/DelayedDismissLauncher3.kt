/*
 * Schedules a dismissal on the main thread and keeps the coroutine in the shared FostinyPopup.job
 * so that other handlers can cancel it.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog

// Dismisses the dialog after the given delay if it is still showing.
class DelayedDismissLauncher3(private val delayMillis: Long, private val onDismiss: (() -> Unit)?) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // Cancels any earlier scheduled job first, so only one delayed dismissal is pending at a
        // time.
        FostinyPopup.job?.cancel()
        FostinyPopup.job = CoroutineScope(Dispatchers.Main).launch {
            // Once the delay ends, it acts only on a BaseAlertDialog that is still showing.
            delay(delayMillis)
            (dialog as? BaseAlertDialog)?.let { dlg -> if (dlg.isShowing) { dialog.dismiss(); onDismiss?.invoke() } }
        }
    }
}
