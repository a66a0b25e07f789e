/*
 * Stateless object that makes a dialog's confirm button inactive through setEnable(false) when
 * invoked.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

internal object DisableConfirmButtonThirdConfigurer : (ConfirmButtonConfig) -> Unit {
    override fun invoke(confirm: ConfirmButtonConfig) {
        confirm.setEnable(false)
    }
}
