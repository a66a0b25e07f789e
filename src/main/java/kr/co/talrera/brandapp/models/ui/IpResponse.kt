/*
 * Wraps a single ip string as an immutable data class.
 */
package kr.co.talrera.brandapp.models.ui

data class IpResponse(
    val ip: String
)
