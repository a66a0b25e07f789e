/*
 * Builds the cancellation dialog's body text from three flags, choosing among five fixed messages
 * and calling setText once on the supplied DialogContentConfig.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

internal class CancelBodyText(private val hasConsultStop: Boolean, private val isReservationFee: Boolean, private val isDeposit: Boolean) :
    (DialogContentConfig) -> Unit {
    override fun invoke(it: DialogContentConfig) {
        // After a consultation stop, isDeposit is ignored and isReservationFee alone chooses the
        // message.
        if (hasConsultStop) {
            it.setText(
                when (isReservationFee) {
                    true -> "상담 중단 시점을 기준으로 후불 이용요금이 결제됩니다.\n" +
                        "선생님 노쇼에 대해서는 별도의 패널티가 부과될 예정입니다."

                    else -> "선생님 노쇼에 대해서는 별도의 패널티가 부과될 예정입니다. " +
                        "문의사항이 있는 경우 고객센터로 연락 부탁드립니다."
                }
            )
        } else {
            it.setText(
                when (isReservationFee) {
                    true -> {
                        // isDeposit is consulted only here, with no stop and a reservation fee;
                        // e.g. (false, true, true) gives the deposit-refund message.
                        when (isDeposit) {
                            true -> "불편을 드려 죄송합니다.\n" +
                                "예약금은 전액 환불되며 선생님 노쇼에 대해서는 별도의 패널티가 부과될 예정입니다."

                            else -> "불편을 드려 죄송합니다.\n" +
                                "선생님 노쇼에 대해서는 별도의 패널티가 부과될 예정입니다."
                        }
                    }

                    // With no reservation fee, the full-payment refund text is used whatever
                    // isDeposit is.
                    false -> {
                        "불편을 드려 죄송합니다.\n" +
                            "결제금액은 전액 환불되며 선생님 노쇼에 대해서는 별도의 패널티가 부과될 예정입니다."
                    }
                }
            )
        }
    }
}
