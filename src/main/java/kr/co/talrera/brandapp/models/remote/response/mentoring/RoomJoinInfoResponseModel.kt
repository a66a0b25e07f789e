/*
 * Maps a room-join response through Gson into a code, a message and a room record that carries a
 * server, a list of ICE entries, a token, an adminKey and a role. All fields are nullable with
 * null defaults. Each nested class also implements Serializable, so the whole model can go through
 * Java serialization.
 */
package kr.co.talrera.brandapp.models.remote.response.mentoring

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoomJoinInfoResponseModel(
    @SerializedName("code") var code: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: RoomInfo? = null
): Serializable {
    data class RoomInfo(
        @SerializedName("roomNm") var roomNm: String? = null,
        @SerializedName("roomId") var roomId: String? = null,
        @SerializedName("server") var server: String? = null,
        @SerializedName("ice") var ice: List<IceInfo>? = null,
        @SerializedName("token") var token: String? = null,
        @SerializedName("adminKey") var adminKey: String? = null,
        @SerializedName("role") var role: RoleInfo? = null,
        @SerializedName("expDate") var expDate: String? = null
    ): Serializable {
        /**
         * Each ICE entry keeps urls as a single String, alongside the username and credential that
         * go with it.
         */
        data class IceInfo(
            @SerializedName("urls") var urls: String? = null,
            @SerializedName("username") var username: String? = null,
            @SerializedName("credential") var credential: String? = null
        ): Serializable

        /**
         * The role record holds only a user value, kept as a String like the rest of the fields.
         */
        data class RoleInfo(
            @SerializedName("user") var user: String? = null
        ): Serializable
    }
}
