/*
 * Stops the shared delayed-dismiss job so no timer fires later, then dismisses and runs the
 * optional callback.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

internal class DismissCancelHandlerSecond(private val onCancel: (() -> Unit)?) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        FostinyPopup.job?.cancel()
        dialog.dismiss()
        onCancel?.invoke()
    }
}
