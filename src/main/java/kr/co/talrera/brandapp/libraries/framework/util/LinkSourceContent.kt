/*
 * Holds six link-preview strings, all empty by default and mutable so they can be filled after
 * construction.
 */
package kr.co.talrera.brandapp.libraries.framework.util

data class LinkSourceContent(
    var ogTitle: String = "",
    var ogDescription: String = "",
    var ogUrl: String = "",
    var image: String = "",
    var ogSiteName: String = "",
    var ogType: String = ""
)
