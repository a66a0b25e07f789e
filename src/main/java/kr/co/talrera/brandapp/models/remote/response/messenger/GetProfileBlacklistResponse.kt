/*
 * Holds a parsed server reply as Gson reads it: a result code, a message and a payload with
 * blacklist dates, a member number and a count. Every field defaults to null, so a key missing
 * from the JSON stays null.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetProfileBlacklistResponse(
    @Expose
    @SerializedName("cd")
    var cd: String? = null,
    @Expose
    @SerializedName("msg")
    var msg: String? = null,
    @Expose
    @SerializedName("data")
    var data: Data? = null
) {
    /**
     * The start, end and open dates stay as raw strings, so any parsing or comparison is up to
     * whoever reads them.
     */
    data class Data(
        @Expose
        @SerializedName("blst_str_dt")
        val blstStrDt: String? = null,
        @Expose
        @SerializedName("blst_end_dt")
        val blstEndDt: String? = null,
        @Expose
        @SerializedName("blst_mod_mem_no")
        val blstModMemNo: Int? = null,
        @Expose
        @SerializedName("delr_cnt")
        val delrCnt: Int? = null,
        @Expose
        @SerializedName("blst_open_dt")
        val blstOpenDt: String? = null
    )
}
