/*
 * Holds nine optional device and app values as one request object, each a nullable var that starts
 * as null.
 */
package kr.co.talrera.brandapp.models.remote.request

data class TpasRequestModel(
    var app_version: String? = null,
    var consumer_kind: String? = null,
    var device_id: String? = null,
    var device_model: String? = null,
    var device_token: String? = null,
    var device_version: String? = null,
    var os_type: String? = null,
    var nt: String? = null,
    var batchid: String? = null
)
