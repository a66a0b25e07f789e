/*
 * Cancels any pending job in the shared FostinyPopup.job, dismisses the dialog, then runs the
 * optional callback when one is given.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

class CancelJobDismiss(private val onDismiss: (() -> Unit)?) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        FostinyPopup.job?.cancel(); it.dismiss(); onDismiss?.invoke()
    }
}
