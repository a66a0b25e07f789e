/*
 * On each call, the previous FostinyPopup.job is cancelled and a new main-thread coroutine waits
 * delayMillis, then dismisses the dialog.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog

internal class DelayedDismissLauncherSecond(
    private val delayMillis: Long,
    private val onDismissed: (() -> Unit)?,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // Replaces any pending auto-dismiss with a new one
        FostinyPopup.job?.cancel()
        FostinyPopup.job = CoroutineScope(Dispatchers.Main).launch {
            delay(delayMillis)
            val alertDialog = dialog as? BaseAlertDialog
            // The callback runs only when the dialog is a BaseAlertDialog still on screen; any
            // other dialog type is left open.
            if (alertDialog?.isShowing == true) {
                dialog.dismiss()
                onDismissed?.invoke()
            }
        }
    }
}
