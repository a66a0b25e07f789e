/*
 * Applied to a dialog content config, it overwrites the body text with the string given at
 * construction.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import kr.co.talrera.brandapp.libraries.components.dialog.DialogContentConfig

internal class BodyTextSetter(private val text: String) : (DialogContentConfig) -> Unit {
    override fun invoke(config: DialogContentConfig) {
        config.text = text
    }
}
