/*
 * Stateless function object that switches the confirm button off by setting its enable flag false.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

internal object ConfirmButtonDisabler : (ConfirmButtonConfig) -> Unit {
    override fun invoke(config: ConfirmButtonConfig) {
        config.enable = false
    }
}
