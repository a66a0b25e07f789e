/*
 * Stateless object that labels a dialog's cancel button with the reconnect text "다시 연결하기" (connect
 * again).
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

internal object ReconnectCancelButtonConfigurer : (CancelButtonConfig) -> Unit {
    override fun invoke(config: CancelButtonConfig) {
        config.setText("다시 연결하기")
    }
}
