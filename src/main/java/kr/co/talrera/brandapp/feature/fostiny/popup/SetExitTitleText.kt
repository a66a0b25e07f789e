/*
 * Sets the exit dialog's title to one of two questions, calling setText once on the
 * DialogTitleConfig.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

internal class SetExitTitleText(private val hasConsultStop: Boolean, private val isDeposit: Boolean) :
    (DialogTitleConfig) -> Unit {
    override fun invoke(it: DialogTitleConfig) {
        it.setText(
            when (hasConsultStop) {
                true -> {
                    // The shorter question appears only when both hasConsultStop and isDeposit are
                    // true; e.g. (true, false) and (false, true) both give the longer wording.
                    when (isDeposit) {
                        true -> {
                            "상담을 종료하시겠습니까?"
                        }

                        false -> {
                            "정말 상담을 종료하시겠습니까?"
                        }
                    }
                }

                else -> {
                    "정말 상담을 종료하시겠습니까?"
                }
            },
        )
    }
}
