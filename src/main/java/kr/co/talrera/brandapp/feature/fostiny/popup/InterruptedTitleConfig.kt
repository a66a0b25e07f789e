/*
 * Sets the dialog title to the notice that a conversation was temporarily interrupted.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

private object InterruptedTitleConfig : Function1<DialogTitleConfig, Unit> {
	override fun invoke(withTitle: DialogTitleConfig) {
		withTitle.text = "일시적으로 중단된 대화가 있습니다."
	}
}
