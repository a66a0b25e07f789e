/*
 * Gson model of a user-token reply: cd and msg carry status, and data holds a userId with its jwt
 * string; any absent key leaves its field null.
 */
package kr.co.talrera.brandapp.models.remote.response.mentoring

import com.google.gson.annotations.SerializedName

data class UserTokenResponseModel(

    @SerializedName("cd")
    var cd: String? = null,

    @SerializedName("msg")
    var msg: String? = null,

    @SerializedName("data")
    var data: UserTokenInfo? = null
) {
    data class UserTokenInfo(
        @SerializedName("userId")
        var userId: String? = null,

        @SerializedName("jwt")
        var jwt: String? = null
    )
}
