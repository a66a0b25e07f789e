/*
 * Maps a JSON reply with the keys cd, msg and data onto Kotlin objects through Gson. The data key
 * holds a nested object with identity, token, status and last-login fields. Every property is
 * nullable and defaults to null, so any key missing from the JSON stays null.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PersistResponseModel(

    @field:Expose
    @field:SerializedName("cd")
    var cd: String? = null,

    @field:Expose
    @field:SerializedName("msg")
    var msg: String? = null,

    @field:Expose
    @field:SerializedName("data")
    var data: Data? = null
) {
    data class Data(
        @field:Expose
        @field:SerializedName("id")
        var id: String? = null,
        @field:Expose
        @field:SerializedName("name")
        var name: String? = null,
        @field:Expose
        @field:SerializedName("mem_idx")
        var memIdx: String? = null,
        @field:Expose
        @field:SerializedName("access_token")
        var accessToken: String? = null,
        @field:Expose
        @field:SerializedName("mem_st")
        var memSt: String? = null,
        @field:Expose
        @field:SerializedName("real_name_verified")
        var realNameVerified: Boolean? = null,
        @field:Expose
        @field:SerializedName("membercompany_confirm_result")
        var membercompanyConfirmResult: String? = null,
        @field:Expose
        @field:SerializedName("last_login_dt")
        var lastLoginDt: String? = null
    )
}
