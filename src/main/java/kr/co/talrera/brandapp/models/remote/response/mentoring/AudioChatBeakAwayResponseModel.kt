/*
 * Holds the same three nullable string fields as a Gson-mapped reply, so success is text rather
 * than a boolean.
 */
package kr.co.talrera.brandapp.models.remote.response.mentoring

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioChatBeakAwayResponseModel(
    @SerializedName("cd") var cd: String? = null,
    @SerializedName("success") var success: String? = null,
    @SerializedName("msg") var msg: String? = null
) : Serializable
