/*
 * Dismisses the dialog and then runs the optional callback, leaving FostinyPopup.job untouched.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

internal class DismissAndRunCallback(
    private val callback: (() -> Unit)?,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        callback?.invoke()
    }
}
