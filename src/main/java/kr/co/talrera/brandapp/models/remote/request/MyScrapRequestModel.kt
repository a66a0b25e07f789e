/*
 * Holds four nullable request strings; any argument left out defaults to null.
 */
package kr.co.talrera.brandapp.models.remote.request

data class MyScrapRequestModel(
    var deviceToken : String? = null ,
    var consumerKind : String? = null,
    var accessToken: String? = null,
    var recIdx :String? = null
)
