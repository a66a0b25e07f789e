/*
 * Sets the cancel button's label to "확인" (OK), so the cancel slot reads as a confirmation.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

private object FostinyConfirmCancelButtonText : Function1<CancelButtonConfig, Unit> {
	override fun invoke(setCancelButton: CancelButtonConfig) {
		setCancelButton.text = "확인"
	}
}
