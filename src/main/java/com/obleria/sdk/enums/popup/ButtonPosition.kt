/*
 * Button placement relative to the image; value uppercase, description camel-case, for EnumBase
 * lookup.
 */
package com.obleria.sdk.enums.popup

import com.obleria.sdk.enums.EnumBase

enum class ButtonPosition(
    override val value: String,
    override val description: String
) : EnumBase {
    IMAGE_TOP("IMAGE_TOP", "imageTop"),
    IMAGE_BOTTOM("IMAGE_BOTTOM", "imageBottom")
}
