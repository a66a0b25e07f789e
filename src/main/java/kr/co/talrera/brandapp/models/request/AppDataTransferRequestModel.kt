/*
 * Previous and current device tokens plus consumer kind; each nullable, defaulting to null.
 */
package kr.co.talrera.brandapp.models.request

data class AppDataTransferRequestModel(
    var previous_device_token: String? = null,
    var device_token: String? = null,
    var consumer_kind: String? = null
)
