/*
 * Gson model of a block-action reply: cd and msg carry status, and data names the room, the
 * blocked member number and a blockedMemStatus flag. Every field is nullable, so absent keys leave
 * null.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.SerializedName

data class BlockResponse(
        @SerializedName("cd")
        var cd: String? = null,

        @SerializedName("msg")
        var msg: String? = null,

        @SerializedName("data")
        var data: BlockResponseModel? = null
) {
        data class BlockResponseModel(
                @SerializedName("roomNo")
                var roomNo: String? = null,

                @SerializedName("blockedMemNo")
                var blockedMemNo: String? = null,

                @SerializedName("blockedMemStatus")
                var blockedMemStatus: Boolean? = null
        )
}
