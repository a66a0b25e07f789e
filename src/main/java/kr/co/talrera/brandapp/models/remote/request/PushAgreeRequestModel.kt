/*
 * Holds push-consent values as nullable strings, all null unless set.
 */
package kr.co.talrera.brandapp.models.remote.request

data class PushAgreeRequestModel(
    var push_all_yn: String? = null,
    var device_token: String? = null,
    var consumer_kind: String? = null,
)
