/*
 * Corner shapes, rounded or straight; byValue matches the uppercase value string.
 */
package com.obleria.sdk.enums.popup

import com.obleria.sdk.enums.EnumBase

enum class CornerStyle(
    override val value: String,
    override val description: String
) : EnumBase {
    ROUNDED("ROUNDED", "rounded"),
    STRAIGHT("STRAIGHT", "straight")
}
