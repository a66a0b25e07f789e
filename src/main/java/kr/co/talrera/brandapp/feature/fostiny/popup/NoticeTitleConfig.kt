/*
 * Sets a dialog's title to the Korean word for "Notice".
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogTitleConfig

val NoticeTitleConfig: DialogTitleConfig.() -> Unit = { text = "알림" }
