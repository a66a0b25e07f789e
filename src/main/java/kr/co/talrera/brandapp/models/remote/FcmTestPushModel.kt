/*
 * Holds a test push's fields as nullable strings keyed for Gson by SerializedName.
 */
package kr.co.talrera.brandapp.models.remote

import com.google.gson.annotations.SerializedName

/**
 * Unlike FCMPushModel it is not Serializable, adds from and actions, and lacks silent, openWindow,
 * login and dataParam.
 */
data class FcmTestPushModel(
    @SerializedName("device_token") var deviceToken: String? = null,    // 디바이스 토큰
    @SerializedName("from") var from: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("pUrl") var pUrl: String? = null,
    @SerializedName("fUrl") var fUrl: String? = null,
    @SerializedName("nt") var nt: String? = null,
    @SerializedName("batchid") var batchid: String? = null,
    @SerializedName("actions") var actions: String? = null
)
