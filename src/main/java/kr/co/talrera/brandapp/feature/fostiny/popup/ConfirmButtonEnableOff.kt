/*
 * Stateless function object that sets the confirm button config's enable flag to false when
 * applied.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

internal object ConfirmButtonEnableOff : (ConfirmButtonConfig) -> Unit {
    override fun invoke(config: ConfirmButtonConfig) {
        config.enable = false
    }
}
