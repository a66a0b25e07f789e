/*
 * Schedules a delayed dismiss on the main thread and stores it in the shared FostinyPopup.job, so
 * the dismiss actions can cancel it.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog

internal class LaunchAutoDismiss(
    private val delayMillis: Long,
    private val callback: (() -> Unit)?,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // Cancelling the previous job first keeps one timer alive at a time.
        FostinyPopup.job?.cancel()
        FostinyPopup.job =
            CoroutineScope(Dispatchers.Main).launch {
                delay(delayMillis)
                val state = dialog as? BaseAlertDialog
                // Only a BaseAlertDialog that is still showing is dismissed; otherwise the
                // callback never runs.
                if (state?.isShowing == true) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }
    }
}
