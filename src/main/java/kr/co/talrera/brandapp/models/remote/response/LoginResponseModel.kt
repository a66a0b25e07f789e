/*
 * Holds a Gson-parsed login reply with cd and msg at the top level and a nested data object read
 * into Data. Every field defaults to null, so a key missing from the JSON leaves its field null
 * rather than failing parsing.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginResponseModel(

    @SerializedName("cd")
    @Expose

    var cd: String? = null,

    @SerializedName("msg")

    @Expose

    var msg: String? = null,

    @SerializedName("data")

    @Expose

    var data: Data? = null

){
    /**
     * Payload under the data key. SerializedName maps snake_case JSON keys such as access_token to
     * camelCase properties, and realNameVerified is the only Boolean.
     */
    data class Data(
        @SerializedName("name")

        @Expose

        var name: String? = null,

        @SerializedName("gb")

        @Expose

        var gb: String? = null,

        @SerializedName("access_token")

        @Expose

        var accessToken: String? = null,

        @SerializedName("sreg_url")

        @Expose

        var sregUrl: String? = null,

        @SerializedName("set_samesite")

        @Expose

        var setSamesite: String? = null,

        @SerializedName("mem_st")

        @Expose

        var memSt: String? = null,

        @SerializedName("real_name_verified")

        @Expose

        var realNameVerified: Boolean? = null,

        @SerializedName("membercompany_confirm_result")

        @Expose

        var membercompanyConfirmResult: String? = null,

        @SerializedName("last_login_dt")

        @Expose

        var lastLoginDt: String? = null

    )
}
