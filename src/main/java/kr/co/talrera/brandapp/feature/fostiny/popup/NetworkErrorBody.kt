/*
 * Sets the body text to say the network dropped and to ask the user to enter again.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

val NetworkErrorBody: DialogContentConfig.() -> Unit = { text = "네트워크가 끊겼습니다. 다시 입장 부탁드립니다." }
