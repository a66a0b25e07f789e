package kr.co.talrera.brandapp.models.remote

import com.google.gson.annotations.SerializedName

/**
 * @property type 메시지가 보여지는 곳
 * @property stat 통계 정보
 */
data class FCMDataParamModel(
    @SerializedName("data")
    var data : Data? = null,
    @SerializedName("stat")
    var stat : Stat? = null,
    @SerializedName("type")
    var type : String? = null
) {

    /**
     * Fields of the "data" object. All are nullable and default to null, so a key missing from the
     * payload stays null. Number values beyond Int range fail to parse into the Int fields; only
     * the chat room number is a Long.
     */
    data class Data(
        /**
         * 회원번호
         */
        @SerializedName("mem_no")
        var memNo : Int? = null,
        /**
         * 공채정보 템플릿번호
         */
        @SerializedName("tem_no")
        var temNo : Int? = null,
        /**
         * 채팅방 번호
         */
        @SerializedName("chtt_room_no")
        var chatRoomNo : Long? = null,
        /**
         * 채용공고번호
         */
        @SerializedName("hiring_spec_seq")
        var hiringSpecSeq : Int? = null,
        /**
         * 채용공고 : 메시지번호
         */
        @SerializedName("hiring_spec_res_r_seq")
        var hiringSpecResRSeq : Int? = null,
        /**
         * 이벤트번호
         */
        @SerializedName("evt_no")
        var eventNo : Int? = null
    )

    /**
     * UTM tracking values from the "stat" object, all kept as strings. Parsing goes by the
     * SerializedName keys, so Kotlin properties can be renamed freely, but changing a key (note
     * "utm_contents" with an s) stops that value from being read.
     */
    data class Stat(
        @SerializedName("utm_campaign")
        var utmCampaign : String? = null,
        @SerializedName("utm_medium")
        var utmMedium : String? = null,
        @SerializedName("utm_source")
        var utmSource : String? = null,
        @SerializedName("utm_contents")
        var utmContents : String? = null
    )

    /**
     * Known values of the type field. A constant is matched only if it equals the received string
     * exactly, case included, so changing a value here stops that message type from being
     * recognised.
     */
    companion object {
        /**
         * 만료 7일전
         */
        const val TYPE_EXPIRATION_7D = "expiration_7d"
        /**
         * 만료 3일전
         */
        const val TYPE_EXPIRATION_3D = "expiration_3d"
        /**
         * 만료 하루전
         */
        const val TYPE_EXPIRATION_1D = "expiration_1d"
        /**
         * 미완성 공채 3일
         */
        const val TYPE_INCOMPLETE_3D = "incomplete_3d"
        /**
         * 미완성 공채 7일
         */
        const val TYPE_INCOMPLETE_7D = "incomplete_7d"
        /**
         * 이벤트 시작
         */
        const val TYPE_EVENT = "event"
        /**
         * 새로운 Summary 메시지 도착 알림
         */
        const val TYPE_MESSAGE_SUMMARY = "message_summary"
        /**
         * 새로운 DM 도착 알림
         */
        const val TYPE_MESSAGE_NEW = "message_new"
        /**
         * 읽지 않은 메시지 알림
         */
        const val TYPE_MESSAGE_UNREAD = "message_unread"
        /**
         * Analysis 완료
         */
        const val TYPE_ANALYSIS_COMPLETE = "analysis_complete"

        /**
         * Answer 1일전 메시지 발송
         */
        const val TYPE_ANSWER_1DAY = "answer_1day"
        /**
         * Answer 3일전 메시지 발송
         */
        const val TYPE_ANSWER_3DAY = "answer_3day"
        /**
         * Answer 7일전 메시지 발송
         */
        const val TYPE_ANSWER_7DAY = "answer_7day"

        /**
         * Answer D-Day 도착 알림
         */
        const val TYPE_ANSWER_DDAY = "answer_dday"
    }
}
