/*
 * Holds a three-part version number that toString prints as major.minor.micro, e.g. "1.2.3".
 */
package com.obleria.sdk.ads

open class ObleRiaVersionInfo(
    val majorVersion: Int,
    val minorVersion: Int,
    val microVersion: Int
) {
    override fun toString(): String {
        return "$majorVersion.$minorVersion.$microVersion"
    }
}
