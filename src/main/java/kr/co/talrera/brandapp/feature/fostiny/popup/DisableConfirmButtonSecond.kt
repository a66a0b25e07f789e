/*
 * Configures a dialog's confirm button as disabled by setting enable to false.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.ConfirmButtonConfig

val DisableConfirmButtonSecond: ConfirmButtonConfig.() -> Unit = { enable = false }
