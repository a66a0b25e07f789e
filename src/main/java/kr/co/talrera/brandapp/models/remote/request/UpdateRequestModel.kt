/*
 * Carries app version, OS type and consumer kind, each nullable and null by default.
 */
package kr.co.talrera.brandapp.models.remote.request

data class UpdateRequestModel(
    var appVersion: String? = null,
    var osType: String? = null,
    var consumerKind: String? = null
)
