package kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 채팅방 자동메세지 중단
 */
data class AutoMsgTypeCancel(
    @SerializedName("header")
    @Expose
    val header: String? = null
)
