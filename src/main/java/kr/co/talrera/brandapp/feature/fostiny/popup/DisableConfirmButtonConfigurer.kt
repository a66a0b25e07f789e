/*
 * Stateless object that disables a dialog's confirm button by calling setEnable with false.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

internal object DisableConfirmButtonConfigurer : (ConfirmButtonConfig) -> Unit {
    override fun invoke(confirm: ConfirmButtonConfig) {
        confirm.setEnable(false)
    }
}
