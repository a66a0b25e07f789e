/*
 * Holds a parsed room list reply in the same code, message and data envelope. The payload carries
 * two flags, one page of rooms with paging totals, suggestion counts and a member type. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor and absent keys
 * keep their defaults.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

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
     * resumeOpenStatusCode keeps 3 only when its key is absent, and an explicit JSON null replaces
     * it with null. Java serialization of this object also needs each Room in rooms to be
     * Serializable.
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
