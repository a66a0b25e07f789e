/*
 * Stateless function object that overwrites a dialog title config's text with one fixed Korean
 * sentence.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

internal object ConsultationEndedTitleSetter : (DialogTitleConfig) -> Unit {
    override fun invoke(config: DialogTitleConfig) {
        config.text = "상담이 종료되었습니다."
    }
}
