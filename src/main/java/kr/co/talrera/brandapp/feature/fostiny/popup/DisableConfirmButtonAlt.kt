/*
 * Disables a confirm button exactly as DisableConfirmButton does, by setting the configuration's
 * enable flag to false.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

internal object DisableConfirmButtonAlt : (ConfirmButtonConfig) -> Unit {
    override fun invoke(config: ConfirmButtonConfig) {
        config.enable = false
    }
}
