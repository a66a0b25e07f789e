/*
 * Waits delayMillis, then dismisses the dialog and runs onDismiss, but only if it is a showing
 * BaseAlertDialog.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

import kotlinx.coroutines.delay

import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog

internal suspend fun delayedDismissTask(delayMillis: Long, dialog: Dialog, onDismiss: (() -> Unit)?) {
    // Cancelling the job during this delay skips the dismissal entirely.
    delay(delayMillis)
    val baseAlertDialog = dialog as? BaseAlertDialog
    if (baseAlertDialog?.isShowing == true) {
        dialog.dismiss()
        onDismiss?.invoke()
    }
}
