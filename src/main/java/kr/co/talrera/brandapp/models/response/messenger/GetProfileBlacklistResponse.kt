/*
 * Holds a Gson-parsed reply of cd, msg and a nested Data object; each field has @Expose, so Gson
 * keeps it when filtering to exposed fields.
 */
package kr.co.talrera.brandapp.models.response.messenger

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
    var data: Data? = null,
) {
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
