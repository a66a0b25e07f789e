/*
 * Cancels the pending popup job, dismisses the dialog, then runs an optional callback.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

private class CancelJobAndDismiss(
	private val onDismiss: (() -> Unit)? = null
) : Function1<Dialog, Unit> {
	override fun invoke(it: Dialog) {
		FostinyPopup.job?.cancel()
		it.dismiss()
		onDismiss?.invoke()
	}
}
