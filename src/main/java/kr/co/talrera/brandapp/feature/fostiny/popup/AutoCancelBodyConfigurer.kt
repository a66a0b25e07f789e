/*
 * Fills a dialog body with the automatic-cancellation notice, choosing one of three texts from two
 * flags, and fits wherever a (DialogContentConfig) -> Unit is expected.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

internal class AutoCancelBodyConfigurer(
    private val isRefundable: Boolean,
    private val isDepositNonRefundable: Boolean
) : (DialogContentConfig) -> Unit {
    override fun invoke(body: DialogContentConfig) {
        body.setText(
            if (isRefundable) {
                // With isRefundable true, isDepositNonRefundable adds the no-show line saying the
                // deposit is not refunded; with isRefundable false the flag is ignored and the
                // five-business-day refund line is added.
                if (isDepositNonRefundable) {
                    """
    5분 이내 대화가 시작되지 않아 상담이 자동 취소되었습니다.
    예약자의 노쇼로 예약금은 환불되지 않습니다.
                    """.trimIndent()
                } else {
                    "5분 이내 대화가 시작되지 않아 상담이 자동 취소되었습니다."
                }
            } else {
                """
    5분 이내 대화가 시작되지 않아 상담이 자동 취소되었습니다.
    영업일 기준 5일 내에 환불 처리가 진행됩니다.
                """.trimIndent()
            }
        )
    }
}
