/*
 * Models a messaging response envelope (cd, msg, data) parsed from JSON via Gson annotations, with
 * nested Data and Message classes that also carry Room table annotations. Message is the unit the
 * rest of the code works with: getViewType maps its messageType and sender to a ChatViewType
 * ordinal, and getFilterText turns the comma-joined filter codes into a notice.
 * generateFromReceiveMsgModel builds the same Message from a socket message model, so history and
 * live messages share one shape.
 */
package kr.co.talrera.brandapp.models.response.messenger

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.SubscribingMessage
data class GetMessageResponse(
    @Expose @SerializedName("cd")
    var cd: String? = null,

    @Expose @SerializedName("msg")
    var msg: String? = null,

    @Expose @SerializedName("data")
    var data: Data? = null
) {
    /**
     * Every field is nullable with a default, so a missing JSON key becomes null instead of
     * failing the parse; readers must null-check each one.
     */
    @Entity(tableName = "data")
    data class Data(

        @Expose @SerializedName("blackList")
        var blackList: Boolean? = null,

        @Expose @SerializedName("block")
        var block: Boolean? = null,

        @Expose @SerializedName("blocked")
        var blocked: Boolean? = null,

        @Expose @SerializedName("expire")
        var expire: Boolean? = null,

        @Expose @SerializedName("expireDateTime")
        var expireDateTime: String? = null,

        @Expose @SerializedName("messageInfoList")
        var messages: List<Message>? = null,

        @Expose @SerializedName("state")
        var state: String? = null,

        @Expose @SerializedName("totalDeclareCount")
        var totalDeclareCount: String? = null
    ) {

        /**
         * Room keys the messages table on chttMsgNo. Extending SubscribingMessage and Serializable
         * lets a Message be passed wherever those types are accepted.
         */
        @Entity(tableName = "messages")
        data class Message(

            @Expose @SerializedName("career")
            var career: String? = null,

            @Expose @SerializedName("checkRead")
            var checkRead: Boolean? = null,

            @Expose @SerializedName("chttMemNo")
            var chttMemNo: Long? = null,

            @Expose @SerializedName("chttMsgCnnt")
            var chttMsgCnnt: String? = null,

            @PrimaryKey
            @Expose @SerializedName("chttMsgNo")
            var chttMsgNo: Long? = null,

            @Expose @SerializedName("company")
            var company: String? = null,

            @Expose @SerializedName("createDateTime")
            var createDateTime: String? = null,

            @Expose @SerializedName("declare")
            var declare: Boolean? = null,

            @Expose @SerializedName("filterCodeList")
            var filterCodeList: String? = null,

            @Expose @SerializedName("imgType")
            var imgType: String? = null,

            @Expose @SerializedName("memType")
            var memType: String? = null,

            @Expose @SerializedName("messageAttrCd")
            var messageAttrCd: String? = null,

            @Expose @SerializedName("messageType")
            var messageType: String? = null,

            @Expose @SerializedName("profileImg")
            var profileImg: String? = null,

            @Expose @SerializedName("profileName")
            var profileName: String? = null,

            @Expose @SerializedName("team")
            var team: String? = null,

            var roomNo: Long? = null,

            @SerializedName("linkSearchUrl")
            var linkSearchUrl: String? = null,
            @SerializedName("linkTitle")
            var linkTitle: String? = null,
            @SerializedName("linkImageUrl")
            var linkImageUrl: String? = null,
            @SerializedName("linkUrl")
            var linkUrl: String? = null
        ) : SubscribingMessage(), Serializable {
            // Returns an ordinal rather than the enum itself, so reordering ChatViewType constants
            // changes every value this produces. For example, messageType "interview" sent by
            // member 7 gives MySuggest when curMemIdx is 7 and OthersSuggest otherwise.
            fun getViewType(curMemIdx: Int): Int {
                // curMemIdx is widened to Long so it can be compared with chttMemNo; a null
                // chttMemNo never matches, so such a message is treated as someone else's.
                val isMine = chttMemNo == curMemIdx.toLong()
                // A null messageType, like any unlisted type, resolves to System.
                return messageType?.let {
                    when (messageType) {
                        "normal" -> {
                            if (isMine) ChatViewType.MyText.ordinal
                            else ChatViewType.OthersText.ordinal
                        }
                        "request_offer",
                        "request_offer_opened",
                        "interview",
                        "announcement"
                        -> {
                            if (isMine) ChatViewType.MySuggest.ordinal
                            else ChatViewType.OthersSuggest.ordinal
                        }
                        "first_greeting" -> {
                            // The greeting layout is the same whoever sent it, so isMine is
                            // ignored here.
                            ChatViewType.FirstGreeting.ordinal
                        }

                        "interview_feedback",
                        "offer_feedback",
                        "announce_feedback"
                        -> {
                            if (isMine) ChatViewType.MyFeedback.ordinal
                            else ChatViewType.OthersFeedback.ordinal
                        }
                        "offer_cancel",
                        "interview_cancel",
                        -> {
                            if (isMine) ChatViewType.MyCancel.ordinal
                            else ChatViewType.OthersCancel.ordinal
                        }

                        else -> ChatViewType.System.ordinal
                    }
                } ?: ChatViewType.System.ordinal
            }

            // Checks codes with contains in a fixed order, so the first match wins: "SL,PV" yields
            // the SL notice and the PV notice is never shown. Null or unmatched codes return null,
            // which means no notice.
            fun getFilterText(): String? {
                return filterCodeList?.let {
                    when {
                        // 비속어
                        it.contains("SL") -> {
                            "비속어가 감지되어 숨김 처리 되었습니다."
                        }
                        // 불쾌한 표현
                        it.contains("SH") -> {
                            "불쾌한 표현이 감지되어 숨김 처리되었습니다."
                        }
                        // 개인정보
                        it.contains("PV") -> {
                            "주민등록번호 등 개인정보를 요구/전달하지 마세요."
                        }
                        else -> null
                    }
                }
            }

            /**
             * 시스템 메시지 여부
             */
            fun isSystemMessage() = chttMsgNo == null

            companion object {
                /**
                 * Copies sender and msgInfo fields across, reading each through safe calls, so a
                 * missing sender or msgInfo leaves the related fields null rather than throwing.
                 */
                fun generateFromReceiveMsgModel(model: kr.co.talrera.brandapp.models.response.messenger.socketmessage.Message): Message {
                    return Message().apply {
                        // A newly received message starts with checkRead and declare set to false
                        // instead of null.
                        checkRead = false
                        declare = false
                        roomNo = model.roomNo
                        // If the socket model has no message number, chttMsgNo stays null and
                        // isSystemMessage reports true for the result.
                        chttMsgNo = model.msgInfo?.msgNo
                        chttMsgCnnt = model.msgInfo?.msg
                        company = model.sender?.company
                        chttMemNo = model.sender?.memNo
                        createDateTime = model.msgInfo?.regDt
                        // filterCodeList is only assigned when msgInfo is present; otherwise it
                        // keeps its null default.
                        model.msgInfo?.let { msgInfo ->
                            var str: String? = null
                            msgInfo.filters?.forEach {
                                // Joins the filter codes with commas so getFilterText can search
                                // them: ["SL","PV"] becomes "SL,PV". An empty list leaves str
                                // null, because only the first element is taken as is without a
                                // leading comma.
                                str = if (!str.isNullOrEmpty()) "$str,$it" else it
                            }
                            filterCodeList = str
                        }
                        imgType = model.sender?.imgType
                        memType = model.sender?.memType
                        // No attribute code is taken from the socket model, so this is always null
                        // for messages built here.
                        messageAttrCd = null
                        messageType = model.msgInfo?.msgType
                        profileImg = model.sender?.profileImg
                        profileName = model.sender?.profileName
                        team = model.sender?.team
                    }
                }
            }
        }
    }
}
