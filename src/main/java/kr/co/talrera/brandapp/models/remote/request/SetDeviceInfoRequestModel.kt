/*
 * Holds device and app details as nullable Strings that default to null.
 */
package kr.co.talrera.brandapp.models.remote.request

/**
 * Property names mix snake_case with camelCase osType, so anything reading them by name sees them
 * exactly as written.
 */
data class SetDeviceInfoRequestModel (

        var device_id: String? = null,

        var device_token: String? =null,

        var consumer_kind: String? =null,

        var osType: String? =null,

        var device_version: String? =null,

        var app_version: String? = null,

        var device_model: String? = null,

        var feature_notification: String? = null
)
