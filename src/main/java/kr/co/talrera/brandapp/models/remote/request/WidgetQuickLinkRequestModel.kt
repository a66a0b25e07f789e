/*
 * Groups the device token, consumer kind and access token, and any of them may stay null.
 */
package kr.co.talrera.brandapp.models.remote.request

data class WidgetQuickLinkRequestModel(
    var deviceToken: String? = null,
    var consumerKind: String? = null,
    var accessToken: String? = null
)
