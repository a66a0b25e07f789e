package kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 채팅방 자동메세지 피드백
 */
data class AutoMsgTypeFeedback(
    @SerializedName("body")
    @Expose
    val body: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null
)
