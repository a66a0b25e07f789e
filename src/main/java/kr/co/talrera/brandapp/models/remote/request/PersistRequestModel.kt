/*
 * Holds five nullable request strings, two in snake_case; omitted arguments default to null.
 */
package kr.co.talrera.brandapp.models.remote.request

data class PersistRequestModel(
    var consumer_kind: String? = null,
    var device_token: String? = null,
    var a:String? = null,
    var m:String? =null,
    var gb:String? =null
)
