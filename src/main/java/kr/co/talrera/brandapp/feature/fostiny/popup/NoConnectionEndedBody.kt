/*
 * Fills a dialog body with the notice that the consultation ended because it did not connect
 * within five minutes, choosing between two texts by withBillingNotice.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

internal class NoConnectionEndedBody(
    private val withBillingNotice: Boolean,
    private val extra: Boolean,
) : (DialogContentConfig) -> Unit {
    override fun invoke(config: DialogContentConfig) {
        // True adds a middle line about charging at the point the consultation stopped; false
        // gives the two-line text.
        config.text =
            if (!withBillingNotice) {
                "5분 이내 상담이 연결되지 않아 상담이 종료되었습니다.\n문의사항이 있는 경우 고객센터로 연락 부탁드립니다."
            } else {
                "5분 이내 상담이 연결되지 않아 상담이 종료되었습니다.\n상담 중단 시점을 기준으로 후불 이용요금이 결제됩니다.\n문의사항이 있는 경우 고객센터로 연락 부탁드립니다."
            }
    }
}
