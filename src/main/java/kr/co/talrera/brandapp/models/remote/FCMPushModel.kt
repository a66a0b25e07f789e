/*
 * Carries a push message's fields as nullable strings that Gson fills from the JSON keys named by
 * each SerializedName annotation.
 */
package kr.co.talrera.brandapp.models.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null, so absent keys leave nulls; Serializable lets instances travel
 * through Java serialization.
 */
data class FCMPushModel(
    @SerializedName("dataParam") var dataParam: String? = null,
    @SerializedName("silent") var silent: String? = null,
    @SerializedName("device_token") var deviceToken: String? = null,
    @SerializedName("batchid") var batchid: String? = null,
    @SerializedName("nt") var nt: String? = null,
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("fUrl") var fUrl: String? = null,
    @SerializedName("pUrl") var pUrl: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("openWindow") var openWindow: String? = null,
    @SerializedName("login") var login: String? = null
): Serializable
