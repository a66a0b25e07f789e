/*
 * Sets a dialog's title to say that the chat room cannot be accessed.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

val InaccessibleRoomTitle: DialogTitleConfig.() -> Unit = { text = "접근할 수 없는 대화방" }
