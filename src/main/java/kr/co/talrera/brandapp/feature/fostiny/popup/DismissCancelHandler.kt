/*
 * Cancels any pending delayed dismiss in FostinyPopup.job, closes the dialog, then runs the
 * optional callback.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

internal class DismissCancelHandler(private val onCancel: (() -> Unit)?) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        FostinyPopup.job?.cancel()
        dialog.dismiss()
        onCancel?.invoke()
    }
}
