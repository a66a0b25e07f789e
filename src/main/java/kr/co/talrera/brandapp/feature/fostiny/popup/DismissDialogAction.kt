/*
 * Closes the given dialog at once, then runs the optional onDismissed callback.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

internal class DismissDialogAction(private val onDismissed: (() -> Unit)?) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss(); onDismissed?.invoke()
    }
}
