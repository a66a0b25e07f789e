/*
 * Holds one login request's values as mutable string fields that a caller fills in before sending.
 */
package kr.co.talrera.brandapp.models.remote.request

/**
 * Every field is nullable and defaults to null, so a caller sets only the fields that one login
 * needs.
 */
data class LoginRequestModel (
    var device_id : String? = null,
    var device_token : String? = null,
    var consumer_kind : String? = null,

    var uid : String? = null,
    var upw : String? = null,
    var mem_gb : String? = null,
    var auto_login : String? = null,
    var os_type : String? = null,
    var app_version : String? = null,
    var feature_notification : String? = null,

    var provider : String? = null,
    var access_token : String? = null,
    var check_add_info : String? = null,

    var ceo_nm : String? = null,
    var csn : String? = null

)
