/*
 * Maps the JSON reply to a room hide request through Gson: top-level cd and msg, plus a nested
 * success flag.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostRoomHideResponseModel(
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
    /**
     * A missing success key leaves null, not false.
     */
    data class Data(
        @Expose
        @SerializedName("success")
        var success: Boolean? = null
    )
}
