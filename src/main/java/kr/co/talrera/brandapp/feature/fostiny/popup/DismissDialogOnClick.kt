/*
 * Click handler that cancels any pending delayed dismissal held in FostinyPopup.job, closes the
 * dialog, then runs onDismiss.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

internal class DismissDialogOnClick(private val onDismiss: (() -> Unit)?) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        // 이전 jobs 취소
        FostinyPopup.job?.cancel()
        it.dismiss()
        onDismiss?.invoke()
    }
}
