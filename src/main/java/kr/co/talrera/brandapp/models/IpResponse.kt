/*
 * Holds one IP address string as a simple response model.
 */
package kr.co.talrera.brandapp.models

data class IpResponse(val ip: String)
