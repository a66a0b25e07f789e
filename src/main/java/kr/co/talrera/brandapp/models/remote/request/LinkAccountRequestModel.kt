/*
 * Holds four nullable strings, null by default, settable in any subset.
 */
package kr.co.talrera.brandapp.models.remote.request

data class LinkAccountRequestModel(
    var consumer_kind : String? = null,
    var access_token: String? = null,
    var provider: String? = null,
    var memGb: String? =null
)
