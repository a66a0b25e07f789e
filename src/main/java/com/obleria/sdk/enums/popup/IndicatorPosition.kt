/*
 * Indicator placement, top or bottom, implementing EnumBase for value lookup.
 */
package com.obleria.sdk.enums.popup

import com.obleria.sdk.enums.EnumBase

enum class IndicatorPosition(
    override val value: String,
    override val description: String
) : EnumBase {
    TOP("TOP", "top"),
    BOTTOM("BOTTOM", "bottom")
}
