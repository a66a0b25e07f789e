/*
 * Maps a JSON response for Gson: a result code in cd, a message in msg, and an optional Data
 * payload of account and session values. Each property is a nullable var defaulting to null, so a
 * key missing from the JSON leaves its property null.
 */
package kr.co.talrera.brandapp.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PersistResponseModel(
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
    data class Data(
        @Expose
        @SerializedName("id")
        var id: String? = null,
        @Expose
        @SerializedName("name")
        var name: String? = null,
        @Expose
        @SerializedName("mem_idx")
        var memIdx: String? = null,
        @Expose
        @SerializedName("access_token")
        var accessToken: String? = null,
        @Expose
        @SerializedName("mem_st")
        var memSt: String? = null,
        @Expose
        @SerializedName("real_name_verified")
        var realNameVerified: Boolean? = null,
        @Expose
        @SerializedName("membercompany_confirm_result")
        var membercompanyConfirmResult: String? = null,
        @Expose
        @SerializedName("last_login_dt")
        var lastLoginDt: String? = null
    )
}
