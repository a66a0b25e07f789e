/*
 * Labels a dialog's cancel button with fixed reconnect text, for use as a (CancelButtonConfig) ->
 * Unit block.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

internal object ReconnectCancelButton : (CancelButtonConfig) -> Unit {
    override fun invoke(config: CancelButtonConfig) {
        config.text = "다시 연결하기"
    }
}
