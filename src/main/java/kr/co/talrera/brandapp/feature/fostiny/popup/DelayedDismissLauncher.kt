/*
 * Schedules an auto-dismiss: it cancels the job in the shared FostinyPopup.job slot, then starts a
 * main-thread coroutine that waits delayMillis before closing the dialog.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog

internal class DelayedDismissLauncher(
    private val delayMillis: Long,
    private val onDismissed: (() -> Unit)?,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // Replaces any pending auto-dismiss with a new one
        FostinyPopup.job?.cancel()
        FostinyPopup.job = CoroutineScope(Dispatchers.Main).launch {
            delay(delayMillis)
            val alertDialog = dialog as? BaseAlertDialog
            // The callback runs only if the dialog is a BaseAlertDialog that is still showing, so
            // a dialog closed earlier gets no callback from here.
            if (alertDialog?.isShowing == true) {
                dialog.dismiss()
                onDismissed?.invoke()
            }
        }
    }
}
