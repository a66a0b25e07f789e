/*
 * Holds a Gson-parsed reply whose cd and msg strings wrap a nested data object with block details.
 */
package kr.co.talrera.brandapp.models.response.messenger

import com.google.gson.annotations.SerializedName

data class BlockResponse(
    @SerializedName("cd")
    var cd: String? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("data")
    var data: BlockResponseModel? = null,
) {
    /**
     * Every field defaults to null, so a key missing from the JSON leaves its value null.
     */
    data class BlockResponseModel(
        @SerializedName("roomNo")
        var roomNo: String? = null,
        @SerializedName("blockedMemNo")
        var blockedMemNo: String? = null,
        @SerializedName("blockedMemStatus")
        var blockedMemStatus: Boolean? = null
    )
}
