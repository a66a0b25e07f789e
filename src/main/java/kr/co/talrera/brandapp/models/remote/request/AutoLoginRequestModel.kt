/*
 * Holds five nullable, mutable values, all null unless set, with data-class equality and copy.
 */
package kr.co.talrera.brandapp.models.remote.request

data class AutoLoginRequestModel (
    var consumer_kind : String? = null,
    var device_id :String? = null,
    var device_token: String? = null,
    var access_token: String? = null,
    var app_version : String? =null
)
