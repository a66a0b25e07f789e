package kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 멤버상태변경 발생
 */
data class MemStateChange(
    @SerializedName("memNo")
    @Expose
    val memNo: Long? = null,
    @SerializedName("msgKind")
    @Expose
    val msgKind: String? = null,
    @SerializedName("roomNo")
    @Expose
    val roomNo: Long? = null
) : SubscribingMessage()
