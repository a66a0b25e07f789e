/*
 * Applied to a CancelButtonConfig, this stateless callback sets its cancel button to a fixed
 * confirmation label.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

internal object ConfirmCancelButtonTextAlt : (CancelButtonConfig) -> Unit {
    override fun invoke(it: CancelButtonConfig) {
        it.setText("확인")
    }
}
