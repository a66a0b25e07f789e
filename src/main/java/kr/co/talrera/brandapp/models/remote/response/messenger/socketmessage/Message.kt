/*
 * Maps one messenger payload onto Gson data classes. The outer record holds the room number, a
 * kind string and an unread count, and nests the message body, the receiving member and the
 * sending member. Every property is nullable and defaults to null, so a key missing from the JSON
 * leaves that field null and readers must null-check it.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Message(
    @Expose
    @SerializedName("msgInfo")
    val msgInfo: MsgInfo? = null,
    @Expose
    @SerializedName("msgKind")
    val msgKind: String? = null,
    @Expose
    @SerializedName("receiver")
    val receiver: Receiver? = null,
    @Expose
    @SerializedName("roomNo")
    val roomNo: Long? = null,
    @Expose
    @SerializedName("sender")
    val sender: Sender? = null,
    @Expose
    @SerializedName("unReadCnt")
    val unReadCnt: Int? = null
) {
    /**
     * filters arrives as a JSON array of strings; a missing array stays null, not an empty list.
     */
    data class MsgInfo(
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
        val regDt: String? = null,
        @Expose
        @SerializedName("filters")
        val filters: List<String>? = null,
    )

    data class Receiver(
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
        val profileName: String? = null
    )

    /**
     * Shares memNo, memType, imgType and the profile fields with Receiver, but carries company and
     * team where Receiver carries career and gender.
     */
    data class Sender(
        @Expose
        @SerializedName("company")
        val company: String? = null,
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
        @SerializedName("team")
        val team: String? = null
    )
}
