/*
 * Maps a paged room-list reply: cd and msg give the server's result, and Data carries the rooms
 * with page and room totals, suggestion counts, member type and two flags. Only Data implements
 * Serializable, not the wrapper around it.
 */
package kr.co.talrera.brandapp.models.response.messenger

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetRoomListResponse(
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
     * Every parameter has a default, so Kotlin emits a no-arg constructor for Gson to use; a reply
     * without resumeOpenStatusCode keeps 3, but an explicit JSON null overwrites it. The list is
     * read from roomListInfoDtoList into rooms.
     */
    data class Data(
        @Expose
        @SerializedName("agreePolicy")
        val agreePolicy: Boolean? = null,
        @Expose
        @SerializedName("checkBlackList")
        val checkBlackList: Boolean? = null,
        @Expose
        @SerializedName("roomListInfoDtoList")
        val rooms: List<Room>? = null,
        @Expose
        @SerializedName("totalPages")
        val totalPages: Int? = null,
        @Expose
        @SerializedName("totalRooms")
        val totalRooms: Int? = null,
        @Expose
        @SerializedName("resumeOpenStatusCode")
        val resumeOpenStatusCode: Int? = 3,

        @Expose
        @SerializedName("suggestReadyCount")
        val suggestReadyCount: Int? = null,

        @Expose
        @SerializedName("suggestCompleteCount")
        val suggestCompleteCount: Int? = null,

        @Expose
        @SerializedName("suggestTotalCount")
        val suggestTotalCount: Int? = null,

        @Expose
        @SerializedName("memTp")
        val memTp: String? = null
    ) : Serializable
}
