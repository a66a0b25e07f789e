/*
 * Gson fills this from a JSON reply whose keys match the @SerializedName values; any missing key
 * leaves that property null.
 */
package kr.co.talrera.brandapp.models.menotring

import com.google.gson.annotations.SerializedName

data class UserTokenResponseModel(
    @SerializedName("cd") var cd: String? = null,
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("data") var data: UserTokenInfo? = null
) {
    /**
     * The nested data object, carrying userId and jwt.
     */
    data class UserTokenInfo (
        @SerializedName("userId") var userId: String? = null,
        @SerializedName("jwt") var jwt: String? = null
    )
}
