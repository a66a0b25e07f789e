/*
 * Holds a Gson-mapped server response for a chat room: a result code and message in cd and msg,
 * with the room details nested under data. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor, and keys absent from the JSON keep those defaults. The
 * outer class implements java.io.Serializable, and so does the nested class, because Java
 * serialization of the outer object fails with NotSerializableException if any object it
 * references is not serializable.
 */
package kr.co.talrera.brandapp.models.remote.response.fostiny

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyConversationMethodType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyPayType

/**
 * 채팅방 정보 ModelClass
 */
data class FostinyAudioChatRoomInfoResponseModel(
    @SerializedName("cd")
    var cd :String? = null,
    @SerializedName("msg")
    var msg :String? = null,
    @SerializedName("data")
    var data :FostinyAudioChatRoomInfo? = null,
) : Serializable {
    /**
     * Room details: request and room numbers, both members' identifiers and names, room status,
     * and scheduled, actual and last-leave times as unparsed strings. Some Kotlin names differ
     * from their JSON keys, such as counselNickName read from "counselName" and payTypeCd from
     * "payTpCd", so renaming a property never changes the wire format. If the key is missing,
     * conversationMethodCd stays FostinyConversationMethodType.REALTIME.label and payTypeCd stays
     * FostinyPayType.PREPAYMENT.label. pricePerMinute and ordNo stay 0 and every other field stays
     * null.
     */
    data class FostinyAudioChatRoomInfo(
        @SerializedName("conversationRequestNo")
        var conversationRequestNo: Int? = null,
        @SerializedName("conversationRoomNo")
        var conversationRoomNo: Int? = null,
        @SerializedName("linkKeyNo")
        var linkKeyNo: String? = null,
        @SerializedName("counselMemIdx")
        var counselMemIdx: String? = null,
        @SerializedName("counselName")
        var counselNickName: String? = null,
        @SerializedName("counselProfileImageUrl")
        var counselProfileImageUrl: String? = null,
        @SerializedName("clientMemIdx")
        var clientMemIdx: String? = null,
        @SerializedName("clientNickName")
        var clientNickName: String? = null,
        @SerializedName("clientTalreraNm")
        var clientTalreraNm: String? = null,
        @SerializedName("selMemRole")
        var selMemRole: String? = null,
        @SerializedName("roomStatus")
        var roomStatus: String? = null,
        @SerializedName("conversationStartDtm")
        var conversationStartDtm: String? = null, //String 날짜형식
        @SerializedName("conversationEndDtm")
        var conversationEndDtm: String? = null, //String 날짜형식
        @SerializedName("realConversationStartDtm")
        var realConversationStartDtm: String? = null, //String 날짜형식
        @SerializedName("realConversationEndDtm")
        var realConversationEndDtm: String? = null, //String 날짜형식
        @SerializedName("remainConversationTimeSecond")
        var remainConversationTimeSecond: Long? = null, //남은 채팅시간(초단위)
        @SerializedName("memo")
        var memo: String? = null,
        @SerializedName("lastLeaveDtm")
        var lastLeaveDtm: String? = null, //String 날짜형식
        @SerializedName("coslMtodCd")
        var conversationMethodCd: String = FostinyConversationMethodType.REALTIME.label,
        @SerializedName("payTpCd")
        var payTypeCd: String = FostinyPayType.PREPAYMENT.label,
        @SerializedName("progressConversationTimeSecond")
        var progressConversationTimeSecond :Long? = null, //채팅이 진행된 시간(초단위)
        @SerializedName("progressConversationTimeSecondByAppUpdateCall")
        var progressConversationTimeSecondByAppUpdateCall :Long? = null, //채팅이 진행된 시간 업데이트 기준(초단위)
        @SerializedName("progressConversationTimeSecondByCalc")
        var progressConversationTimeSecondByCalc :Long? = null, //계산된 채팅이 진행된 시간(초단위)
        @SerializedName("conversationCnt")
        var conversationCnt: Long? = null,  // 채팅진행횟수
        @SerializedName("pricePerMinute")
        var pricePerMinute : Long? = 0,
        @SerializedName("ordNo")
        var ordNo : Long? = 0,
    ) : Serializable
}
