/*
 * Labels the confirm button "다시 연결" (reconnect) on the given button config.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

private object ReconnectConfirmButton : Function1<ConfirmButtonConfig, Unit> {
	override fun invoke(withConfirmButton: ConfirmButtonConfig) {
		withConfirmButton.text = "다시 연결"
	}
}
