/*
 * Gson model of a recommendation reply: a code and message, a member type, one Notice read from
 * the activity key, and a list of RecommendJob entries. Every field is nullable and defaults to
 * null, so absent JSON keys leave null.
 */
package kr.co.talrera.brandapp.models.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecommendResponse(
    @Expose
    @SerializedName("cd")
    var cd: String? = null,
    @Expose
    @SerializedName("msg")
    var msg: String? = null,
    @Expose
    @SerializedName("mem_gb")
    var memType: String? = null,
    @Expose
    @SerializedName("activity")
    var notice: Notice? = null,
    @Expose
    @SerializedName("recommend")
    var recommend: ArrayList<RecommendJob>? = null
) {

    /**
     * Builds a reply from jobs alone, copying them into a new ArrayList; every other field stays
     * null.
     */
    constructor(vararg infos: RecommendJob) : this(
        recommend = arrayListOf(*infos)
    )

    /**
     * Dates from closing_dt and end_dt are kept as raw strings; nothing here parses them.
     */
    data class RecommendJob(
        @Expose
        @SerializedName("rec_idx")
        var recIdx: String? = null,
        @Expose
        @SerializedName("company_nm")
        var companyNm: String? = null,
        @Expose
        @SerializedName("title")
        var title: String? = null,
        @Expose
        @SerializedName("closing_dt")
        var closingDt: String? = null,
        @Expose
        @SerializedName("end_dt")
        var endDt: String? = null,
        @Expose
        @SerializedName("link")
        var link: String? = null
    )

    data class Notice(
        @Expose
        @SerializedName("dec")
        var dec: String? = null,
        @Expose
        @SerializedName("status")
        var status: String? = null,
        @Expose
        @SerializedName("link")
        var link: String? = null,
        @Expose
        @SerializedName("kind")
        var kind: String? = null,
        @Expose
        @SerializedName("activity_dt")
        var activityDt: String? = null,
    )
}
