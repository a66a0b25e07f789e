/*
 * Sets the cancel button's label to the Korean word for "OK".
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.CancelButtonConfig

val CancelButtonText2: CancelButtonConfig.() -> Unit = { text = "확인" }
