/*
 * Gson envelope for a cafe profile response: code and message strings plus the profile payload
 * read from the "data" key. Any missing key stays null.
 */
package kr.co.talrera.brandapp.models.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CafeProfileDto(
    @Expose
    @SerializedName("cd")
    val cd: String? = null,

    @Expose
    @SerializedName("data")
    val cafeProgram: CafeProfileProgramDto? = null,

    @Expose
    @SerializedName("msg")
    val msg: String? = null,
)
