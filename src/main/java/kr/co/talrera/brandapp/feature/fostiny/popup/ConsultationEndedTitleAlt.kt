/*
 * Writes the same consultation-ended title text as ConsultationEndedTitle into a dialog title
 * configuration.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

internal object ConsultationEndedTitleAlt : (DialogTitleConfig) -> Unit {
    override fun invoke(config: DialogTitleConfig) {
        config.text = "상담이 종료되었습니다."
    }
}
