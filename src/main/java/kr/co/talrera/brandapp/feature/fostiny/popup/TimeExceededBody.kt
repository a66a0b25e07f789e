/*
 * The body text says usage time ran out and the consultation ended, then thanks the user on a
 * second line.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

val TimeExceededBody: DialogContentConfig.() -> Unit = { text = "이용시간이 초과하여 상담이 종료되었습니다.\n수고하셨습니다." }
