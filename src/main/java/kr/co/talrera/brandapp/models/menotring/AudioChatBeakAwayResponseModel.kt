/*
 * Maps a response's cd, success and msg keys to nullable strings, and is Serializable for Java
 * serialization.
 */
package kr.co.talrera.brandapp.models.menotring

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioChatBeakAwayResponseModel(
    @SerializedName("cd")
    var cd: String? = null,
    @SerializedName("success")
    var success: String? = null,
    @SerializedName("msg")
    var msg: String? = null
) : Serializable
