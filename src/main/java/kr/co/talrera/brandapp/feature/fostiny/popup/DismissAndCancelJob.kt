/*
 * A dialog action that cancels the shared FostinyPopup.job so a pending auto-dismiss cannot fire,
 * dismisses the dialog, then runs the optional callback.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

internal class DismissAndCancelJob(
    private val callback: (() -> Unit)?,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        FostinyPopup.job?.cancel()
        dialog.dismiss()
        callback?.invoke()
    }
}
