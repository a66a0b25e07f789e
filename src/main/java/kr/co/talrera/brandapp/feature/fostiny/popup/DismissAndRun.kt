/*
 * Dismisses the dialog first, then runs the optional callback when one is given.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

class DismissAndRun(private val onDismiss: (() -> Unit)?) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        it.dismiss(); onDismiss?.invoke()
    }
}
