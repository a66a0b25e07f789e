package kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 채팅방 자동메세지 새로운 제안
 */
data class AutoMsgTypeSuggest(
    @SerializedName("body")
    @Expose
    val body: String? = null,
    @SerializedName("btnComLink")
    @Expose
    val btnComLink: String? = null,
    @SerializedName("btnComTxt")
    @Expose
    val btnComTxt: String? = null,
    @SerializedName("btnLink")
    @Expose
    val btnLink: String? = null,
    @SerializedName("btnTxt")
    @Expose
    val btnTxt: String? = null,
    @SerializedName("header")
    @Expose
    val header: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null
)
