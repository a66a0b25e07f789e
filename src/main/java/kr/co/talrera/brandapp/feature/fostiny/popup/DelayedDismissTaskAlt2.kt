/*
 * After delayMillis, dismisses a still-visible BaseAlertDialog and then calls onDismiss; any other
 * dialog is left untouched.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

import kotlinx.coroutines.delay

import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog

internal suspend fun delayedDismissTaskAlt2(
    delayMillis: Long,
    dialog: Dialog,
    onDismiss: (() -> Unit)?,
) {
    // Cancellation during this delay ends the task before any dismissal.
    delay(delayMillis)
    if (dialog is BaseAlertDialog) {
        if (dialog.isShowing) {
            dialog.dismiss()
            onDismiss?.invoke()
        }
    }
}
