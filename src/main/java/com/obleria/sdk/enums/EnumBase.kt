/*
 * Declares the shared value/description contract; byValue scans a type's entries, returning the
 * first match or null.
 */
package com.obleria.sdk.enums

@Suppress("unused")
interface EnumBase {
    val value: String
    val description: String
}

@Suppress("unused")
inline fun <reified T> byValue(value: String): T? where T : Enum<T>, T : EnumBase {
    return enumValues<T>().firstOrNull { it.value == value }
}
