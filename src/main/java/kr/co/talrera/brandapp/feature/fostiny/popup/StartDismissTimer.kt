/*
 * Starts an auto-close timer for a dialog on the main thread and stores it in the shared
 * FostinyPopup.job, where the cancel actions can stop it before it fires.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog

private class StartDismissTimer(
	private val delayMillis: Long,
	private val onDismiss: (() -> Unit)? = null
) : Function1<Dialog, Unit> {
	override fun invoke(dialog: Dialog) {
		// Cancels any earlier timer, so only one dismissal is pending at a time.
		FostinyPopup.job?.cancel()
		// Closes the dialog after the delay, only if it is still showing
		FostinyPopup.job = CoroutineScope(Dispatchers.Main).launch {
			delay(delayMillis)
			if ((dialog as? BaseAlertDialog)?.isShowing == true) {
				dialog.dismiss()
				onDismiss?.invoke()
			}
		}
	}
}
