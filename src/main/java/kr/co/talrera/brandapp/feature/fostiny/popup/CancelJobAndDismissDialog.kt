/*
 * Cancels FostinyPopup.job first, so a pending StartDismissTimer cannot later fire its callback,
 * then dismisses and notifies.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

private class CancelJobAndDismissDialog(
	private val onDismiss: (() -> Unit)? = null
) : Function1<Dialog, Unit> {
	override fun invoke(dialog: Dialog) {
		FostinyPopup.job?.cancel()
		dialog.dismiss()
		onDismiss?.invoke()
	}
}
