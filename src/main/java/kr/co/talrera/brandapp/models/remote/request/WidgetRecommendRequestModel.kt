/*
 * Holds the same token fields as the quick-link request plus pcId, each null by default.
 */
package kr.co.talrera.brandapp.models.remote.request

data class WidgetRecommendRequestModel(
    var deviceToken: String? = null,
    var consumerKind: String? = null,
    var accessToken: String? = null,
    var pcId: String? = null
)
