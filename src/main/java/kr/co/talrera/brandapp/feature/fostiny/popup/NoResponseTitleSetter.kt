/*
 * Stateless function object that sets a dialog title config's text to one short fixed Korean
 * label.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

internal object NoResponseTitleSetter : (DialogTitleConfig) -> Unit {
    override fun invoke(config: DialogTitleConfig) {
        config.text = "선생님 무응답"
    }
}
