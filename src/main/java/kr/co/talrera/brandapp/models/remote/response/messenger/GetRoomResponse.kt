/*
 * Holds the reply to a room lookup: the server's cd and msg, plus the room read from the data key.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetRoomResponse (
    @Expose
    @SerializedName("cd")
    var cd: String? = null,

    @Expose
    @SerializedName("msg")
    var msg: String? = null,

    @Expose
    @SerializedName("data")
    var room: Room? = null
)
