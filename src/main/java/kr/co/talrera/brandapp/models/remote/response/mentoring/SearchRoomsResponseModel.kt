/*
 * Gson model of a room-search reply: code and message beside data, whose list holds
 * RoomInfoResponseModel.RoomInfo entries; the reply and its RoomList are Serializable.
 */
package kr.co.talrera.brandapp.models.remote.response.mentoring

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchRoomsResponseModel(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: RoomList? = null
    ) : Serializable {
        data class RoomList(
            @SerializedName("list")
            var list: List<RoomInfoResponseModel.RoomInfo>? = null
        ) : Serializable
    }
