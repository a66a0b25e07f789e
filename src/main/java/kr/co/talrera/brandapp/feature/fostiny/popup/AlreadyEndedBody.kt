/*
 * Sets a dialog's body text to say that the consultation has already ended.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

val AlreadyEndedBody: DialogContentConfig.() -> Unit = { text = "이미 종료된 상담입니다." }
