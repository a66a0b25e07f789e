/*
 * Dismisses the dialog, then calls onDismiss if one was given, without cancelling any job.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

private class DismissWithCallback(
	private val onDismiss: (() -> Unit)? = null
) : Function1<Dialog, Unit> {
	override fun invoke(it: Dialog) {
		it.dismiss()
		onDismiss?.invoke()
	}
}
