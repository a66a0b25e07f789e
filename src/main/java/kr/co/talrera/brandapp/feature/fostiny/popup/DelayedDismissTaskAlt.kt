/*
 * Suspends for delayMillis, then closes the dialog and calls onDismiss, skipping both when the
 * dialog is not a BaseAlertDialog.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

import kotlinx.coroutines.delay

import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog

internal suspend fun delayedDismissTaskAlt(
    delayMillis: Long,
    dialog: Dialog,
    onDismiss: (() -> Unit)?,
) {
    delay(delayMillis)
    if (dialog is BaseAlertDialog) {
        // A dialog that is already closed is not dismissed again.
        if (dialog.isShowing) {
            dialog.dismiss()
            onDismiss?.invoke()
        }
    }
}
