/*
 * Dismisses the dialog, then runs the optional callback, leaving FostinyPopup.job untouched.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

private class DismissAction(
	private val onDismiss: (() -> Unit)? = null
) : Function1<Dialog, Unit> {
	override fun invoke(it: Dialog) {
		it.dismiss()
		onDismiss?.invoke()
	}
}
