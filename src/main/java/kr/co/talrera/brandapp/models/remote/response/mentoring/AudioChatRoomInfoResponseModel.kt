/*
 * Describes the JSON reply for an audio chat room as Gson-mapped data classes. The outer class
 * holds cd, msg and data, and data is parsed into the nested room record. Every property is
 * nullable and defaults to null, so a key missing from the JSON stays null instead of making
 * parsing fail.
 */
package kr.co.talrera.brandapp.models.remote.response.mentoring

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class. Serializable lets the whole
 * reply, nested record included, be put into a Bundle or Intent.
 */
@Keep
data class AudioChatRoomInfoResponseModel(

    @SerializedName("cd")
    var cd :String? =null,
    @SerializedName("msg")
    var msg :String? =null,
    @SerializedName("data")
    var data : AudioChatRoomInfo ?=null

    ): Serializable{


    /**
     * Date and time fields arrive as unparsed strings. Ids are mostly strings, except the Int
     * corsReqNo and chatIdx, and chatRemainderTime is a Long, so callers must null-check and
     * convert each one themselves.
     */
    @Keep
    data class AudioChatRoomInfo(
            @SerializedName("corsReqNo")
            var corsReqNo : Int? =null,

        @SerializedName("chatIdx")
        var chatIdx : Int? =null,

        @SerializedName("linkKeyNo")
        var linkKeyNo : String? =null,

        @SerializedName("mentorIdx")
        var mentorIdx : String? =null,

        @SerializedName("mentorNickName")
        var mentorNickName : String? =null,

        @SerializedName("mentorCompanyName")
        var mentorCompanyName : String? =null,

        @SerializedName("menteeIdx")
        var menteeIdx : String? =null,

        @SerializedName("menteeNickName")
        var menteeNickName : String? =null,

        @SerializedName("selMemRole")
        var selMemRole : String? =null,

        @SerializedName("chatStatus")
        var chatStatus : String? =null,

        @SerializedName("chatStartDt")
        var chatStartDt : String? =null,

        @SerializedName("chatEndDt")
        var chatEndDt : String? =null,

        @SerializedName("chatRealStartDt")
        var chatRealStartDt : String? =null,

        @SerializedName("chatRealEndDt")
        var chatRealEndDt : String? =null,

        @SerializedName("chatRemainderTime")
        var chatRemainderTime : Long? =null,

        @SerializedName("systemAlertText")
        var systemAlertText : String? =null,

        @SerializedName("questionPaper")
        var questionPaper : String? =null,

        @SerializedName("memo")
        var memo : String? =null,

        @SerializedName("lastLeveDtm")
        var lastLeveDtm : String? =null

    ):Serializable
}
