/*
 * Writes the body shown when a consultation ends on overtime: with feeCharged it announces
 * postpaid billing, otherwise that the purchase is confirmed after five days.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

private class OvertimeEndedBodyConfig(
	private val feeCharged: Boolean
) : Function1<DialogContentConfig, Unit> {
	override fun invoke(withBody: DialogContentConfig) {
		// Both texts begin with the same overtime line and differ only in the second line.
		withBody.text = if (feeCharged) {
			"이용시간이 초과하여 상담이 종료되었습니다.\n이용요금에 대한 후불 결제가 진행됩니다."
		} else {
			"이용시간이 초과하여 상담이 종료되었습니다.\n5일 후 상품 구매가 확정됩니다."
		}
	}
}
