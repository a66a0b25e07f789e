/*
 * Gson model for the cafe program list reply, pairing a code and message with a nullable list of
 * ProgramData entries.
 */
package kr.co.talrera.brandapp.models.remote.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CafeProgramResponse(
    @SerializedName("cd")
    @Expose
    val cd: String? = null,
    @SerializedName("data")
    @Expose
    val programData: List<ProgramData>? = null,
    @SerializedName("msg")
    @Expose
    val msg: String? = null
)
