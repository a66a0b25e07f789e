/*
 * Stateless object that turns off a dialog's confirm button by passing false to setEnable.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

internal object DisableConfirmButtonAltConfigurer : (ConfirmButtonConfig) -> Unit {
    override fun invoke(confirm: ConfirmButtonConfig) {
        confirm.setEnable(false)
    }
}
