/*
 * Holds log details as nullable Strings: the log and consumer kinds, device and app details, a
 * send time, an access token, and API, response, action-history and extra text.
 */
package kr.co.talrera.brandapp.models.remote.request

/**
 * Every property is a mutable var defaulting to null, so an empty instance can be built and filled
 * field by field.
 */
data class SendLogRequestModel (

        var logType: String? = null,
        var consumerKind: String? = null,

        var deviceToken: String? = null,
        var deviceId: String? = null,
        var deviceModel: String? = null,
        var deviceVersion: String? = null,
        var osType: String? = null,
        var appVersion: String? = null,
        var provider: String? = null,

        var sendDt: String? = null,
        var accessToken: String? = null,

        var api: String? = null,
        var response: String? = null,
        var actionHistory: String? = null,
        var extra: String? = null
)
