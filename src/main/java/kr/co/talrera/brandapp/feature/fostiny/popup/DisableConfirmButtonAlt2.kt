/*
 * Applied to a ConfirmButtonConfig, this stateless callback turns its confirm button off.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

internal object DisableConfirmButtonAlt2 : (ConfirmButtonConfig) -> Unit {
    override fun invoke(it: ConfirmButtonConfig) {
        it.setEnable(false)
    }
}
