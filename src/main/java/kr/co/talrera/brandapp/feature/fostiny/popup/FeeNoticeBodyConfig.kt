/*
 * Picks one of three plain-text body notices based on the consultation state and the fee.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

private class FeeNoticeBodyConfig(
	private val ended: Boolean,
	private val fee: Long,
	private val feeApplies: Boolean
) : Function1<DialogContentConfig, Unit> {
	override fun invoke(withBody: DialogContentConfig) {
		withBody.usingHtml = false
		withBody.text = when {
			!ended -> "잔여 상담 시간은 다음 상담으로 이월되지 않으며, 환불 또는 적립이 불가합니다."
			// Reached only when ended is true; fee 3000 with feeApplies shows 3000원, while fee 0
			// falls through to the postpaid notice.
			fee != 0L && feeApplies -> "최소 이용시간(10분) 미만이더라도 \n기본 이용요금(${fee}원)이 과금됩니다."
			else -> "상담 종료 후 이용요금에 대한\n후불 결제가 진행됩니다."
		}
	}
}
