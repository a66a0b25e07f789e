/*
 * Play conditions; byValue matches the uppercase value, not the lowercase description.
 */
package com.obleria.sdk.enums

enum class PlayCondition(
    override val value: String,
    override val description: String,
) : EnumBase {
    AUTO("AUTO", "auto"),
    MANUAL("MANUAL", "manual"),
    WIFI("WIFI", "wifi")
}
