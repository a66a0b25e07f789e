/*
 * Holds a room-info reply parsed by Gson: code and message at top level, with the "data" object
 * mapped into RoomInfo; missing keys leave fields null.
 */
package kr.co.talrera.brandapp.models.menotring

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoomInfoResponseModel(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: RoomInfo? = null
) : Serializable {

    /**
     * Implements Serializable too, or Java serialization of the outer model fails whenever data is
     * set; headCount and expDate stay unparsed strings.
     */
    data class RoomInfo(
        @SerializedName("roomType")
        var roomType: String? = null,
        @SerializedName("roomNm")
        var roomNm: String? = null,
        @SerializedName("roomId")
        var roomId: String? = null,
        @SerializedName("roomKey")
        var roomKey: String? = null,
        @SerializedName("adminKey")
        var adminKey: String? = null,
        @SerializedName("headCount")
        var headCount: String? = null,
        @SerializedName("expDate")
        var expDate: String? = null
    ) : Serializable

}
