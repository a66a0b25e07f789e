/*
 * Sets a dialog title configuration to a fixed consultation-ended heading, for use as a
 * configuration block.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

internal object ConsultationEndedTitle : (DialogTitleConfig) -> Unit {
    override fun invoke(config: DialogTitleConfig) {
        config.text = "상담이 종료되었습니다."
    }
}
