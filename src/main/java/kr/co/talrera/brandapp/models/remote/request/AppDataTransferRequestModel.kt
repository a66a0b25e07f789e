package kr.co.talrera.brandapp.models.remote.request

/**
 * Pairs a previous and a current device token with a consumer kind; every field may be omitted.
 */
data class AppDataTransferRequestModel (
    var previous_device_token: String? = null,
    var device_token: String? = null,
    var consumer_kind: String? = null
)
