/*
 * Models the chat-history reply and moves its messages between shapes. Gson fills
 * GetMessageResponse, whose Data carries room-level flags beside the message list, and each
 * Message can be copied into a local MessageEntity through toLocalEntity or toLocalEntities.
 * generateFromReceiveMsgModel builds the same Message type from a socket Message, so fetched and
 * live messages can be handled alike afterward. Each Message then picks its ChatViewType ordinal
 * from messageType and sender, and a hidden-content notice from its filter codes.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kr.co.talrera.brandapp.models.local.MessageEntity
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.SubscribingMessage

/**
 * Keeps list order, one entity per message; an empty list gives an empty list.
 */
fun List<GetMessageResponse.Data.Message>.toLocalEntities(): List<MessageEntity> {
    return map { it.toLocalEntity() }
}

fun GetMessageResponse.Data.Message.toLocalEntity(): MessageEntity {
    // Arguments are passed by position, so their order must match MessageEntity's constructor;
    // since most values passed are String?, a reordered parameter there would still compile and
    // silently swap values.
    return MessageEntity(
            career,
            checkRead,
            chttMemNo,
            chttMsgCnnt,
            chttMsgNo,
            company,
            createDateTime,
            declare,
            filterCodeList,
            imgType,
            memType,
            messageAttrCd,
            messageType,
            profileImg,
            profileName,
            team,
            roomNo,
            linkSearchUrl,
            linkTitle,
            linkImageUrl,
            linkUrl
    )

}

data class GetMessageResponse (

    @Expose
    @SerializedName("cd")
    var cd:String? = null,

    @Expose
    @SerializedName("msg")
    var msg:String? = null,

    @Expose
    @SerializedName("data")
    var data:Data? = null
) {
    /**
     * Room-level state returned with the history; messages is read from the JSON key
     * messageInfoList.
     */
    data class Data(
        @Expose
        @SerializedName("blackList")
        var blackList: Boolean? = null,

        @Expose
        @SerializedName("block")
        var block: Boolean? = null,

        @Expose
        @SerializedName("blocked")
        var blocked: Boolean? = null,

        @Expose
        @SerializedName("expire")
        var expire: Boolean? = null,

        @Expose
        @SerializedName("expireDateTime")
        var expireDateTime: String? = null,

        @Expose
        @SerializedName("messageInfoList")
        var messages: List<Message>? = null,

        @Expose
        @SerializedName("state")
        var state: String? = null,

        @Expose
        @SerializedName("totalDeclareCount")
        var totalDeclareCount: String? = null
    ) {
        /**
         * One chat line; every field is nullable with a null default, so a missing JSON key leaves
         * that field null instead of failing.
         */
        data class Message(
            @Expose
            @SerializedName("career")
            var career: String? = null,

            @Expose
            @SerializedName("checkRead")
            var checkRead: Boolean? = null,

            @Expose
            @SerializedName("chttMemNo")
            var chttMemNo: Long? = null,

            @Expose
            @SerializedName("chttMsgCnnt")
            var chttMsgCnnt: String? = null,

            @Expose
            @SerializedName("chttMsgNo")
            var chttMsgNo: Long? = null,

            @Expose
            @SerializedName("company")
            var company: String? = null,

            @Expose
            @SerializedName("createDateTime")
            var createDateTime: String? = null,

            @Expose
            @SerializedName("declare")
            var declare: Boolean? = null,

            @Expose
            @SerializedName("filterCodeList")
            var filterCodeList: String? = null,

            @Expose
            @SerializedName("imgType")
            var imgType: String? = null,

            @Expose
            @SerializedName("memType")
            var memType: String? = null,

            @Expose
            @SerializedName("messageAttrCd")
            var messageAttrCd: String? = null,

            @Expose
            @SerializedName("messageType")
            var messageType: String? = null,

            @Expose
            @SerializedName("profileImg")
            var profileImg: String? = null,

            @Expose
            @SerializedName("profileName")
            var profileName: String? = null,

            @Expose
            @SerializedName("team")
            var team: String? = null,

            var roomNo : Long? = null,

            @SerializedName("linkSearchUrl")
            var linkSearchUrl : String? = null,

            @SerializedName("linkTitle")
            var linkTitle : String? = null,

            @SerializedName("linkImageUrl")
            var linkImageUrl: String? = null,

            @SerializedName("linkUrl")
            var linkUrl: String? = null
        ): SubscribingMessage(), Serializable {
            companion object {
                /**
                 * Copies sender and msgInfo fields from the socket model, plus its top-level
                 * roomNo; checkRead and declare start false, while career, messageAttrCd and the
                 * link fields are not copied and stay null. A missing sender or msgInfo yields
                 * null for every field drawn from it. Filter example: filters ["SL","PV"] folds to
                 * "SL", then "SL,PV".
                 */
                fun generateFromReceiveMsgModel(model: kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.Message) : Message {
                    return Message(
                        checkRead = false,
                        chttMemNo = model.sender?.memNo,
                        chttMsgCnnt = model.msgInfo?.msg,
                        chttMsgNo = model.msgInfo?.msgNo,
                        company = model.sender?.company,
                        createDateTime = model.msgInfo?.regDt,
                        declare = false,
                        // comma-joined filter codes; null when there are none
                        filterCodeList = model.msgInfo?.filters?.fold(null as String?) { acc, s ->
                            "${if (!acc.isNullOrEmpty()) "$acc," else ""}$s"
                        },
                        imgType = model.sender?.imgType,
                        memType = model.sender?.memType,
                        messageType = model.msgInfo?.msgType,
                        profileImg = model.sender?.profileImg,
                        profileName = model.sender?.profileName,
                        team = model.sender?.team,
                        roomNo = model.roomNo
                    )
                }
            }

            // Returns a ChatViewType ordinal rather than the enum, so reordering ChatViewType
            // changes every value returned. Sender-dependent types pick the My variant only when
            // chttMemNo equals curMemIdx widened to Long; a null chttMemNo counts as someone else.
            fun getViewType(curMemIdx: Int): Int {
                val isMine = chttMemNo?.equals(curMemIdx.toLong()) ?: false

                messageType?.let {
                    // Offers, opened offers, interviews and announcements share the Suggest
                    // layouts; all three feedback kinds share Feedback, and both cancel kinds
                    // share Cancel.
                    return when (it) {
                        "request_offer" -> {
                            if (isMine) ChatViewType.MySuggest.ordinal else ChatViewType.OthersSuggest.ordinal
                        }
                        "offer_feedback" -> {
                            if (isMine) ChatViewType.MyFeedback.ordinal else ChatViewType.OthersFeedback.ordinal
                        }
                        "interview" -> {
                            if (isMine) ChatViewType.MySuggest.ordinal else ChatViewType.OthersSuggest.ordinal
                        }
                        "normal" -> {
                            if (isMine) ChatViewType.MyText.ordinal else ChatViewType.OthersText.ordinal
                        }
                        "request_offer_opened" -> {
                            if (isMine) ChatViewType.MySuggest.ordinal else ChatViewType.OthersSuggest.ordinal
                        }
                        "offer_cancel" -> {
                            // Example: "offer_cancel" with chttMemNo 7 and curMemIdx 7 returns
                            // MyCancel.ordinal; with curMemIdx 9 it returns OthersCancel.ordinal.
                            if (isMine) ChatViewType.MyCancel.ordinal else ChatViewType.OthersCancel.ordinal
                        }
                        "first_greeting" -> {
                            // The greeting uses one layout whatever the sender.
                            ChatViewType.FirstGreeting.ordinal
                        }
                        "announce_feedback" -> {
                            if (isMine) ChatViewType.MyFeedback.ordinal else ChatViewType.OthersFeedback.ordinal
                        }

                        "interview_cancel" -> {
                            if (isMine) ChatViewType.MyCancel.ordinal else ChatViewType.OthersCancel.ordinal
                        }
                        "interview_feedback" -> {
                            if (isMine) ChatViewType.MyFeedback.ordinal else ChatViewType.OthersFeedback.ordinal
                        }
                        "announcement" -> {
                            if (isMine) ChatViewType.MySuggest.ordinal else ChatViewType.OthersSuggest.ordinal
                        }
                        else -> {
                            // Any unrecognised messageType string falls back to the System layout,
                            // the same as a null messageType below.
                            ChatViewType.System.ordinal
                        }
                    }
                } ?: run {
                    return ChatViewType.System.ordinal
                }

            }

            /**
             * A message without a message number is treated as a system message.
             */
            fun isSystemMessage() = chttMsgNo == null

            // Checks codes in a fixed priority and the first match wins: "PV,SL" yields the SL
            // notice because SL is tested first. Matching is by substring on the comma-joined
            // list, so a longer code containing one of these letter pairs also matches. A null
            // filterCodeList or no known code returns null.
            fun getFilterText() : String? {
                filterCodeList?.let {
                    return when {
                        // The returned texts are Korean notices: SL reports that profanity was
                        // hidden, SH that an offensive expression was hidden, and PV warns against
                        // asking for or sharing personal data such as resident registration
                        // numbers.
                        it.contains("SL") -> "비속어가 감지되어 숨김 처리 되었습니다."
                        it.contains("SH") -> "불쾌한 표현이 감지되어 숨김 처리되었습니다."
                        it.contains("PV") -> "주민등록번호 등 개인정보를 요구/전달하지 마세요."
                        else -> null
                    }
                } ?: run {
                    return null
                }


            }
        }
    }
}
