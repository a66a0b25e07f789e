/*
 * Maps a JSON response through Gson into a status code, a message and one nested room record.
 * Every field is nullable and defaults to null, so keys missing from the JSON stay null.
 */
package kr.co.talrera.brandapp.models.remote.response.mentoring

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoomInfoResponseModel(
    @SerializedName("code") var code: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data : RoomInfo? = null
) : Serializable {
    /**
     * Every room attribute is kept as a String, including headCount and expDate, so callers must
     * parse any number or date themselves.
     */
    data class RoomInfo(
        @SerializedName("roomType") var roomType: String? = null,
        @SerializedName("roomNm") var roomNm : String? = null,
        @SerializedName("roomId") var roomId : String? = null,
        @SerializedName("roomKey") var roomKey : String? = null,
        @SerializedName("adminKey") var adminKey : String? = null,
        @SerializedName("headCount") var headCount : String? = null,
        @SerializedName("expDate") var expDate : String? = null
    ) : Serializable
}
