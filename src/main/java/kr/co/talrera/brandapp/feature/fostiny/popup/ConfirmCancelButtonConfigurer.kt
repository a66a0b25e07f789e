/*
 * Stateless object that labels a dialog's cancel button with the confirmation text "확인" (OK).
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

internal object ConfirmCancelButtonConfigurer : (CancelButtonConfig) -> Unit {
    override fun invoke(config: CancelButtonConfig) {
        config.setText("확인")
    }
}
