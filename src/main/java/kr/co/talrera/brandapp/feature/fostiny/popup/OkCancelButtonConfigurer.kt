/*
 * Stateless object labelling a dialog's cancel button "확인" (OK), the same text
 * ConfirmCancelButtonConfigurer sets.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

internal object OkCancelButtonConfigurer : (CancelButtonConfig) -> Unit {
    override fun invoke(config: CancelButtonConfig) {
        config.setText("확인")
    }
}
