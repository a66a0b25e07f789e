/*
 * Sets the cancel button's label to "취소" (Cancel) when applied to a dialog's cancel-button config.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

private object CancelButtonText : Function1<CancelButtonConfig, Unit> {
	override fun invoke(setCancelButton: CancelButtonConfig) {
		setCancelButton.text = "취소"
	}
}
