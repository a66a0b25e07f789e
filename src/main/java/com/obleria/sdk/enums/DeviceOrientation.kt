/*
 * Enumerates device orientations, each carrying identical value and description strings for
 * EnumBase lookups.
 */
package com.obleria.sdk.enums

enum class DeviceOrientation(
    override val value: String,
    override val description: String,
) : EnumBase {
    PORTRAIT("PORTRAIT", "PORTRAIT"),
    LANDSCAPE("LANDSCAPE", "LANDSCAPE"),
    UNKNOWN("UNKNOWN", "UNKNOWN")
}
