/*
 * Gson fills this reply to a message report. Any field missing from the JSON stays null, including
 * data and its success flag. @Expose only matters when Gson is built to exclude fields that lack
 * it.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 메시지 신고 응답. cd 가 "99" 가 아니면 실패, data.failReason 은 "duplicate", "maxOver" 등.
 */
data class PostMessageDeclareResponse(
    @Expose
    @SerializedName("cd")
    var cd: String? = null,
    @Expose
    @SerializedName("msg")
    var msg: String? = null,
    @Expose
    @SerializedName("data")
    var data: Data? = null
) {
    data class Data(
        @Expose
        @SerializedName("success")
        var success: Boolean? = null,
        @Expose
        @SerializedName("failReason")
        var failReason: String? = null
    )
}
