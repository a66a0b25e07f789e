/*
 * Turns off the confirm button by setting the enable flag on its config to false.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

private object DisableConfirmButton : Function1<ConfirmButtonConfig, Unit> {
	override fun invoke(withConfirmButton: ConfirmButtonConfig) {
		withConfirmButton.enable = false
	}
}
