/*
 * Button rendering styles, plain text or button, with lowercase descriptions.
 */
package com.obleria.sdk.enums.popup

import com.obleria.sdk.enums.EnumBase

enum class ButtonStyle(
    override val value: String,
    override val description: String
) : EnumBase {
    TEXT("TEXT", "text"),
    BUTTON("BUTTON", "button")
}
