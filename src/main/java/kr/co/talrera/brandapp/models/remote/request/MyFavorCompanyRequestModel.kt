/*
 * Holds this request's four nullable string values, each null until set, named in camelCase unlike
 * the other two models.
 */
package kr.co.talrera.brandapp.models.remote.request

data class MyFavorCompanyRequestModel (
    var deviceToken : String? = null,
    var consumerKind : String? = null,
    var accessToken : String? = null,
    var csn : String? = null
)
