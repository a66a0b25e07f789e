/*
 * Describes one event as a Gson-serialized JSON object, joining app and device details with
 * optional user and event data under fixed key names.
 */
package co.ab180.airbridge.internal.body

import co.ab180.airbridge.internal.info.AppInfo
import co.ab180.airbridge.internal.info.DeviceInfo
import co.ab180.airbridge.internal.info.EventData
import co.ab180.airbridge.internal.info.UserInfo
import co.ab180.dependencies.com.google.gson.annotations.SerializedName

/**
 * requestTimestamp is the only mutable field and defaults to 0, so it can be set after
 * construction while eventTimestamp stays as given.
 */
internal data class EventBody(
    @SerializedName("eventUUID") val uuid: String,
    @SerializedName("sdkVersion") val sdkVersion: String,
    @SerializedName("sdkDevelopmentPlatform") val platform: String,
    @SerializedName("app") val appInfo: AppInfo,
    @SerializedName("device") val deviceInfo: DeviceInfo,
    @SerializedName("user") val userInfo: UserInfo? = null,
    @SerializedName("eventData") val eventData: EventData? = null,
    @SerializedName("eventTimestamp") val eventTimestamp: Long,
    @SerializedName("requestTimestamp") var requestTimestamp: Long = 0L
)
