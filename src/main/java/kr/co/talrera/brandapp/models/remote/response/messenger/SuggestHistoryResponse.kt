/*
 * Gson model for a messenger suggest-history reply: a cd/msg envelope whose data object holds a
 * list of Suggest entries, each carrying hiring, status, date and button fields as raw values.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable with a default, so Kotlin generates a no-arg constructor that Gson
 * can use, and keys absent from the JSON stay null instead of failing.
 */
data class SuggestHistoryResponse (
    @SerializedName("cd")
    var cd: String? = null,

    @SerializedName("msg")
    var msg: String? = null,

    @SerializedName("data")
    var data: SuggestHistoryResponseModel? = null

) : Serializable {
    /**
     * The JSON key is list while the property is suggests, so the property can be renamed only
     * while its SerializedName stays. The nested classes must also be Serializable, or Java
     * serialization of the outer response fails.
     */
    data class SuggestHistoryResponseModel(
        @SerializedName("list")
        var suggests: List<Suggest>? = null,
    ) : Serializable {
        /**
         * Dates and codes arrive as plain strings and are not parsed here. reject becomes false
         * when its key is missing, but an explicit JSON null still leaves it null.
         */
        data class Suggest (

            @SerializedName("hiring_spec_seq")
            var hiringSpecSeq: String? = null,

            @SerializedName("title_text")
            var titleText: String? = null,

            @SerializedName("hiring_spec_res_r_seq")
            var hiringSpecResRSeq: String? = null,

            @SerializedName("res_idx")
            var resIdx: String? = null,

            @SerializedName("hiring_status_action_cd")
            var hiringStatusActionCd: String? = null,

            @SerializedName("hiring_status_action_value")
            var hiringStatusActionValue: String? = null,

            @SerializedName("reg_dt")
            var regDt: String? = null,

            @SerializedName("inflow_dt")
            var inflowDt: String? = null,

            @SerializedName("answer_dt")
            var answerDt: String? = null,

            @SerializedName("action")
            var action: String? = null,

            @SerializedName("inflow_text")
            var inflowText: String? = null,

            @SerializedName("status_text")
            var statusText: String? = null,

            @SerializedName("button_text")
            var buttonText: String? = null,

            @SerializedName("reject")
            var reject: Boolean? = false,
        ) : Serializable
    }
}
