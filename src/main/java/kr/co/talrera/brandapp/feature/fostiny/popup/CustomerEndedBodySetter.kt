/*
 * Writes a fixed body text into a dialog content config; the embedded newline splits it into two
 * lines.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

internal object CustomerEndedBodySetter : (DialogContentConfig) -> Unit {
    override fun invoke(config: DialogContentConfig) {
        config.text = "고객이 상담을 종료했습니다.\n수고하셨습니다."
    }
}
