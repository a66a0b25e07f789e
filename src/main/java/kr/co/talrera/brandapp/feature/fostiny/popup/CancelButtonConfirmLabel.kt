/*
 * Labels a dialog cancel button with fixed confirmation text, for use as a (CancelButtonConfig) ->
 * Unit block.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

internal object CancelButtonConfirmLabel : (CancelButtonConfig) -> Unit {
    override fun invoke(config: CancelButtonConfig) {
        config.text = "확인"
    }
}
