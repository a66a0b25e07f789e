package kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 최초 메세지 수신
 */
data class FirstMessage(
    @SerializedName("header")
    @Expose
    val header: String? = null,
    @SerializedName("body")
    @Expose
    val body: String? = null
)
