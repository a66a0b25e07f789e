/*
 * Puts the "상담 종료" (end consultation) label on the cancel button instead of a cancel text.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

private object EndConsultCancelButton : Function1<CancelButtonConfig, Unit> {
	override fun invoke(setCancelButton: CancelButtonConfig) {
		setCancelButton.text = "상담 종료"
	}
}
