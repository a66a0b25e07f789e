/*
 * Describes the JSON shape of an app-initialization response for Gson: a top-level code, message
 * and data object, where data nests intro, device-setting and update sections. Every field is
 * nullable and defaults to null, so keys absent from the JSON stay null. Each field carries
 * @Expose so it survives Gson's expose-only filtering, and @SerializedName maps the JSON keys to
 * Kotlin names.
 */
package kr.co.talrera.brandapp.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppInitResponseModel(
    @Expose
    @SerializedName("cd")
    val cd: String? = null,
    @Expose
    @SerializedName("data")
    val data: Data? = null,
    @Expose
    @SerializedName("msg")
    val msg: String? = null
){
    /**
     * The keys at this level are hyphenated, unlike the snake_case keys inside the nested types,
     * so each serialized name must match its JSON key exactly.
     */
    data class Data(
        @Expose
        @SerializedName("intro-data")
        val introData: IntroData? = null,
        @Expose
        @SerializedName("set-device-info")
        val setDeviceInfo: SetDeviceInfo? = null,
        @Expose
        @SerializedName("update")
        val update: Update? = null
    ){
        /**
         * A non-numeric value for event_block_days makes Gson fail parsing.
         */
        data class IntroData(
            @Expose
            @SerializedName("event_block_days")
            val eventBlockDays: Int? = null,
            @Expose
            @SerializedName("event_url")
            val eventUrl: String? = null,
            @Expose
            @SerializedName("intro_image_url")
            val introImageUrl: String? = null,
            @Expose
            @SerializedName("intro_landscape_image_url")
            val introLandscapeImageUrl: String? = null,
            @Expose
            @SerializedName("last_url")
            val lastUrl: String? = null,
            @Expose
            @SerializedName("use_ia")
            val useIa: Boolean? = null,
        )

        data class SetDeviceInfo(
            @Expose
            @SerializedName("set_samesite")
            val setSamesite: String? = null,
        )

        data class Update(
            @Expose
            @SerializedName("down_url")
            val downUrl: String? = null,
            @Expose
            @SerializedName("latest_version")
            val latestVersion: String? = null,
            @Expose
            @SerializedName("noti")
            val noti: String? = null,
            @Expose
            @SerializedName("storage")
            val storage: String? = null,
            @Expose
            @SerializedName("update_type")
            val updateType: String? = null
        )
    }
}
