/*
 * Three nullable strings: app version, OS type and consumer kind, all null by default.
 */
package kr.co.talrera.brandapp.models.request

data class UpdateRequestModel (
    var appVersion: String? = null,
    var osType: String? = null,
    var consumerKind: String? = null
)
