/*
 * Holds device token, access token and consumer kind; all three default to null.
 */
package kr.co.talrera.brandapp.models.request

data class WidgetQuickLinkRequestModel (
    var deviceToken: String? = null,
    var consumerKind: String? = null,
    var accessToken: String? = null
)
