/*
 * Labels the confirm button "상담 종료" (end consultation) when ended is true, otherwise "확인" (OK).
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

private class ConfirmButtonLabel(
	private val ended: Boolean
) : Function1<ConfirmButtonConfig, Unit> {
	override fun invoke(withConfirmButton: ConfirmButtonConfig) {
		withConfirmButton.text = if (ended) "상담 종료" else "확인"
	}
}
