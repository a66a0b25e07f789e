/*
 * Maps a token reply: cd and msg carry the server's result, and data holds the issued id, token
 * and its expiry.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetTokenResponse(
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
     * Fields default to null, so a missing key leaves them null; expire_dt stays an unparsed
     * string.
     */
    data class Data(
        @Expose
        @SerializedName("id")
        var id: String? = null,

        @Expose
        @SerializedName("token")
        var token: String? = null,

        @Expose
        @SerializedName("expire_dt")
        var expireDt: String? = null
    )
}
