/*
 * Models an auto-login reply as an outer object holding cd, msg and a nested Data object, which
 * Gson fills by the @SerializedName keys.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data stays null when the reply has no "data" key, so callers must null-check it before reading
 * the token.
 */
data class AutoLoginResponseModel (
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
     * Nested payload with the access token and account state. realNameVerified is its only
     * Boolean, so a JSON true or false lands there, while login and the other flags stay strings.
     * Every field may be null.
     */
    data class Data(
        @Expose
        @SerializedName("gb")
        var gb: String? = null,
        @Expose
        @SerializedName("login")
        var login: String? = null,
        @Expose
        @SerializedName("access_token")
        var accessToken: String? = null,
        @Expose
        @SerializedName("set_samesite")
        var setSamesite: String? = null,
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
