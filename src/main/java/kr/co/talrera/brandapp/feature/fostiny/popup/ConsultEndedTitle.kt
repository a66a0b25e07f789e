/*
 * Sets a dialog's title to say that the consultation has ended.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

val ConsultEndedTitle: DialogTitleConfig.() -> Unit = { text = "상담이 종료되었습니다." }
