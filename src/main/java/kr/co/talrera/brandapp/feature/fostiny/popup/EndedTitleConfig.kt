/*
 * Sets the dialog title to the message that the consultation has ended.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

private object EndedTitleConfig : Function1<DialogTitleConfig, Unit> {
	override fun invoke(withTitle: DialogTitleConfig) {
		withTitle.text = "상담이 종료되었습니다."
	}
}
