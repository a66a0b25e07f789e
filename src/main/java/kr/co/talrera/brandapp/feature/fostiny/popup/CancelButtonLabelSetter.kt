/*
 * Stateless function object that sets the cancel button's label to one fixed Korean string.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

internal object CancelButtonLabelSetter : (CancelButtonConfig) -> Unit {
    override fun invoke(config: CancelButtonConfig) {
        config.text = "확인"
    }
}
