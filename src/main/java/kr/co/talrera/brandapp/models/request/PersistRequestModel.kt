/*
 * Carries five nullable string request fields, each defaulting to null when omitted.
 */
package kr.co.talrera.brandapp.models.request

data class PersistRequestModel(
    var consumer_kind: String? = null,
    var device_token: String? = null,
    var a: String? = null,
    var m: String? = null,
    var gb: String? = null
)
