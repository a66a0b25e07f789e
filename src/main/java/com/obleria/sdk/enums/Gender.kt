/*
 * Gender options; value is uppercase, description lowercase, both for EnumBase lookup.
 */
package com.obleria.sdk.enums

enum class Gender(
    override val value: String,
    override val description: String,
) : EnumBase {
    MALE("MALE", "male"),
    FEMALE("FEMALE", "female"),
    UNKNOWN("UNKNOWN", "unknown")
}
