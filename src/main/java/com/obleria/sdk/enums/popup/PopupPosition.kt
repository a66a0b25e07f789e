/*
 * Popup placement, centered or bottom; description holds the lowercase form.
 */
package com.obleria.sdk.enums.popup

import com.obleria.sdk.enums.EnumBase

enum class PopupPosition(
    override val value: String,
    override val description: String
) : EnumBase {
    CENTER("CENTER", "center"),
    BOTTOM("BOTTOM", "bottom")
}
