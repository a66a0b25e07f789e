package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

internal class ResponseFailureMessageSetter(
    private val includeRefundNotice: Boolean,
    private val isReservation: Boolean,
) : (DialogContentConfig) -> Unit {
    override fun invoke(config: DialogContentConfig) {
        // Both branches with the notice differ only in the refund wording; the false case carries
        // no refund line.
        config.text = if (includeRefundNotice) {
            // Reservations mention the deposit refund, other cases the payment-amount refund.
            if (isReservation) {
                "선생님이 응답하지 않았습니다.\n최대 2회 연결을 다시 시도합니다.\n최종 연결되지 않은 경우 예약금은 전액 환불됩니다."
            } else {
                "선생님이 응답하지 않았습니다.\n최대 2회 연결을 다시 시도합니다.\n최종 연결되지 않은 경우 결제금액은 전액 환불됩니다."
            }
        } else {
            "선생님이 응답하지 않았습니다.\n최대 2회 연결을 다시 시도합니다."
        }
    }
}
