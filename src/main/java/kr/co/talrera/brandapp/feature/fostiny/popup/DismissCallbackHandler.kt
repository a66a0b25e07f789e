/*
 * Closes the dialog first, then runs the optional callback; a null callback means dismissal only.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

internal class DismissCallbackHandler(private val onDismissed: (() -> Unit)?) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        onDismissed?.invoke()
    }
}
