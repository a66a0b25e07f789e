/*
 * Sets a reconnect prompt warning that the consultation ends automatically after five minutes;
 * when ended is true the text closes with postpaid billing, otherwise it says the remaining time
 * is lost.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

private class ReconnectPromptBodyConfig(
	private val ended: Boolean,
	private val feeApplies: Boolean
) : Function1<DialogContentConfig, Unit> {
	override fun invoke(withBody: DialogContentConfig) {
		withBody.text = if (ended) {
			"다시 연결할까요? 5분 이내 연결하지 않으면 상담이 자동 종료되며, " +
				"상담 중단 시점을 기준으로 후불 이용요금이 결제됩니다."
		} else {
			"다시 연결할까요? 5분 이내 연결하지 않으면 상담이 자동 종료되며, 남은 시간은 소멸됩니다."
		}
	}
}
