/*
 * Maps the intro response's JSON onto nested data classes via Gson, with cd/msg on top and
 * settings under data; each accessor reads through the nullable data, returning null when data is
 * absent.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IntroDataResponseModel(
    @Expose @SerializedName("cd") var cd: String? = null,
    @Expose @SerializedName("msg") var msg: String? = null,
    @Expose @SerializedName("data") var data: Data? = null
) {
    fun eventBlockDays() = data?.eventBlockDays
    fun eventUrl() = data?.eventUrl
    fun introImageUrl() = data?.introImageUrl
    fun updateVersion() = data?.updateVersion
    fun useIA() = data?.useIA

    data class Data(
        @Expose @SerializedName("event_url") var eventUrl: String? = null,
        @Expose @SerializedName("event_block_days") var eventBlockDays: Int? = null,
        @Expose @SerializedName("update_version") var updateVersion: String? = null,
        @Expose @SerializedName("intro_image_url") var introImageUrl: String? = null,
        @Expose @SerializedName("intro_landscape_image_url") var introLandscapeImageUrl: String? = null,
        @Expose @SerializedName("use_ia") var useIA: Boolean = false
    )
}
