/*
 * Holds a logout request's three nullable string values, each null by default.
 */
package kr.co.talrera.brandapp.models.remote.request

data class LogoutRequestModel (
    var consumer_kind : String? = null,
    var device_id : String? = null,
    var device_token : String? = null
)
