/*
 * Turns off a dialog's confirm button by setting its configuration's enable flag to false.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

internal object DisableConfirmButton : (ConfirmButtonConfig) -> Unit {
    override fun invoke(config: ConfirmButtonConfig) {
        config.enable = false
    }
}
