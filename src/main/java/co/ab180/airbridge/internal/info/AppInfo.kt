/*
 * Holds the app's version, version code and package name as JSON fields.
 */
package co.ab180.airbridge.internal.info

import co.ab180.dependencies.com.google.gson.annotations.SerializedName

/**
 * versionCode is a String, so it is written as a JSON string, not a number.
 */
internal data class AppInfo(
    @SerializedName("version") val version: String,
    @SerializedName("versionCode") val versionCode: String,
    @SerializedName("packageName") val packageName: String
)
