/*
 * Enumerates network kinds, each carrying the lowercase string code held in type.
 */
package co.ab180.airbridge.internal.info

internal enum class NetworkType(val type: String) {
    MOBILE("mobile"),
    WIFI("wifi"),
    NONE("")
}
