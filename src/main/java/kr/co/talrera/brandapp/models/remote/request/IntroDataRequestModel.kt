/*
 * Groups six nullable string values defaulting to null; width and height are strings, not numbers.
 */
package kr.co.talrera.brandapp.models.remote.request

data class IntroDataRequestModel (
    var device_token : String? =null,
    var consumer_kind: String? = null,
    var osType: String? = null,
    var app_version: String? =null,
    var width: String? = null,
    var height: String? = null
        )
