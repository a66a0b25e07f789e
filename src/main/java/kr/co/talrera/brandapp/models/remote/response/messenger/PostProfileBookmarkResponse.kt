/*
 * Maps the JSON reply to a profile bookmark request through Gson, with the keys cd, msg and data
 * bound by their serialized names.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostProfileBookmarkResponse(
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
     * Every field defaults to null, so a key missing from the JSON stays null.
     */
    data class Data(
        @Expose
        @SerializedName("chttRoomNo")
        var chttRoomNo: String? = null,
        @Expose
        @SerializedName("receiveMemNo")
        var receiveMemNo: String? = null,
        @Expose
        @SerializedName("bookmark")
        var bookmark: String? = null
    )
}
