/*
 * Holds four string lists; Gson maps the talentpool and career_chat keys onto talentPool and
 * careerChat.
 */
package kr.co.talrera.brandapp.models.remote

import com.google.gson.annotations.SerializedName

data class Icons(
    val recruit: List<String>,
    @SerializedName("talentpool")
    val talentPool: List<String>,
    @SerializedName("career_chat")
    val careerChat: List<String>,
    val mentoring: List<String>
)
