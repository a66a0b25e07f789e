/*
 * Works like DismissAndRun: it dismisses the dialog, then invokes the callback only when it is not
 * null.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

class DismissAndRunCallback2(private val onDismiss: (() -> Unit)?) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        it.dismiss(); onDismiss?.invoke()
    }
}
