/*
 * Writes the same fixed confirmation label as CancelButtonConfirmLabel into a cancel-button
 * configuration.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

internal object ConfirmCancelButtonAlt : (CancelButtonConfig) -> Unit {
    override fun invoke(config: CancelButtonConfig) {
        config.text = "확인"
    }
}
