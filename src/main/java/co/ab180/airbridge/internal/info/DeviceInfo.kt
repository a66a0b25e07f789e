/*
 * Gathers device identifiers, hardware and OS details, locale, timezone and orientation, plus
 * nested screen, network and location objects, into one Gson-serialized JSON object. Several
 * property names differ from their JSON keys, so the SerializedName values decide the output.
 */
package co.ab180.airbridge.internal.info

import co.ab180.dependencies.com.google.gson.annotations.SerializedName

internal data class DeviceInfo(
    @JvmField @SerializedName("deviceUUID") val uuid: String,
    @JvmField @SerializedName("airbridgeGeneratedDeviceUUID") val backupUUID: String,
    @JvmField @SerializedName("gaid") val gaid: String?,
    @JvmField @SerializedName("limitAdTracking") val limitAdTracking: Boolean?,
    @JvmField @SerializedName("oaid") val oaid: String?,
    @JvmField @SerializedName("oaidLimitAdTracking") val oaidLimitAdTracking: Boolean?,
    @JvmField @SerializedName("deviceModel") val model: String,
    @JvmField @SerializedName("deviceType") val type: String,
    @JvmField @SerializedName("deviceIP") val ip: String,
    @JvmField @SerializedName("manufacturer") val manufacturer: String,
    @JvmField @SerializedName("osName") val osName: String,
    @JvmField @SerializedName("osVersion") val osVersion: String,
    @JvmField @SerializedName("locale") val locale: String,
    @JvmField @SerializedName("timezone") val timezone: String,
    @JvmField @SerializedName("orientation") val orientation: String,
    @JvmField @SerializedName("screen") val screenInfo: ScreenInfo,
    @JvmField @SerializedName("network") val networkInfo: NetworkInfo2,
    @JvmField @SerializedName("location") val locationInfo: LocationInfo? = null,
    @JvmField @SerializedName("alias") val alias: Map<String, String>? = null
)
