/*
 * Gson builds this model of a push message payload from JSON: "data" carries numeric identifiers,
 * "stat" carries utm tracking strings, and "type" is a free string whose known values are the
 * companion constants. Every property is nullable with a null default, so Kotlin generates a
 * no-arg constructor and any key missing from the JSON stays null.
 */
package kr.co.talrera.brandapp.models

import com.google.gson.annotations.SerializedName

data class FCMDataParamModel(
        @SerializedName("data")
        var data: Data? = null,

        @SerializedName("stat")
        var stat: Stat? = null,

        @SerializedName("type")
        var type: String? = null
) {

    /**
     * Only chtt_room_no is a Long; the other ids are Int, so a number above the Int range in those
     * keys fails to parse.
     */
    data class Data(
            @SerializedName("mem_no")
            var memNo: Int? = null,

            @SerializedName("tem_no")
            var temNo: Int? = null,

            @SerializedName("chtt_room_no")
            var chatRoomNo: Long? = null,

            @SerializedName("hiring_spec_seq")
            var hiringSpecSeq: Int? = null,

            @SerializedName("hiring_spec_res_r_seq")
            var hiringSpecResRSeq: Int? = null,

            @SerializedName("evt_no")
            var eventNo: Int? = null
    )

    /**
     * Values are copied as sent; the key is spelled "utm_contents", so any other spelling leaves
     * utmContents null.
     */
    data class Stat(
            @SerializedName("utm_campaign")
            var utmCampaign: String? = null,

            @SerializedName("utm_medium")
            var utmMedium: String? = null,

            @SerializedName("utm_source")
            var utmSource: String? = null,

            @SerializedName("utm_contents")
            var utmContents: String? = null
    )

    /**
     * Nothing restricts type to these values; an unknown or absent type still deserializes and
     * matches none of them.
     */
    companion object {
        const val TYPE_ANSWER_1DAY = "answer_1day"
        const val TYPE_ANSWER_3DAY = "answer_3day"
        const val TYPE_ANSWER_7DAY = "answer_7day"
        const val TYPE_ANSWER_DDAY = "answer_dday"
        const val TYPE_EXPIRATION_1D = "expiration_1d"
        const val TYPE_EXPIRATION_3D = "expiration_3d"
        const val TYPE_EXPIRATION_7D = "expiration_7d"
        const val TYPE_INCOMPLETE_3D = "incomplete_3d"
        const val TYPE_INCOMPLETE_7D = "incomplete_7d"
        const val TYPE_ANALYSIS_COMPLETE = "analysis_complete"
        const val TYPE_MESSAGE_NEW = "message_new"
        const val TYPE_MESSAGE_UNREAD = "message_unread"
        const val TYPE_MESSAGE_SUMMARY = "message_summary"
        const val TYPE_EVENT = "event"
    }
}
