/*
 * Models a socket message that reports a change to a chat room: its room number, its unread count,
 * a nested summary of the message and the profiles of the sender and receiver. Every property is
 * nullable and defaults to null, so Kotlin generates a no-argument constructor. Gson can then
 * build the object and leave any key missing from the JSON as null. Each @SerializedName key
 * matches its property name exactly.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Extending SubscribingMessage lets code that accepts the shared base type pass this update
 * around.
 */
data class RoomUpdate (
        @Expose
        @SerializedName("msgInfo")
        val msgInfo: MsgInfo? = null,

        // 메시지 종류
        @Expose
        @SerializedName("msgKind")
        val msgKind: String? = null,

        @Expose
        @SerializedName("receiver")
        val receiver: Member? = null,

        @Expose
        @SerializedName("roomNo")
        val roomNo: Long? = null,

        @Expose
        @SerializedName("sender")
        val sender: Member? = null,

        @Expose
        @SerializedName("unReadCnt")
        val unReadCnt: Int? = null
) : SubscribingMessage() {

    /**
     * Holds the message itself. The regDt value is kept as the raw string from the JSON, and no
     * date parsing happens here.
     */
    data class MsgInfo(
            @Expose
            @SerializedName("filters")
            val filters: List<String>? = null,

            @Expose
            @SerializedName("msg")
            val msg: String? = null,

            @Expose
            @SerializedName("msgNo")
            val msgNo: Long? = null,

            @Expose
            @SerializedName("msgType")
            val msgType: String? = null,

            @Expose
            @SerializedName("regDt")
            val regDt: String? = null
    )

    /**
     * Describes one side of the conversation. Its own unReadCnt is separate from the room-level
     * unReadCnt above, and either one can be null on its own.
     */
    data class Member(
            @Expose
            @SerializedName("career")
            val career: String? = null,

            @Expose
            @SerializedName("gender")
            val gender: String? = null,

            @Expose
            @SerializedName("imgType")
            val imgType: String? = null,

            @Expose
            @SerializedName("memNo")
            val memNo: Long? = null,

            @Expose
            @SerializedName("memType")
            val memType: String? = null,

            @Expose
            @SerializedName("profileImg")
            val profileImg: String? = null,

            @Expose
            @SerializedName("profileName")
            val profileName: String? = null,

            @Expose
            @SerializedName("company")
            val company: String? = null,

            @Expose
            @SerializedName("unReadCnt")
            val unReadCnt:Int? = null
    )
}
