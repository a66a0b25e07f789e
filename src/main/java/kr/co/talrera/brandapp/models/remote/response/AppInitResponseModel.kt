/*
 * Describes one response body that Gson reads into nested data classes, from the outer cd, data
 * and msg fields down to the intro, device-info and update sections under data. Every property is
 * nullable and defaults to null. A key missing from the JSON therefore shows up as null, and
 * callers must null-check each level before use. @Expose only changes anything when the Gson
 * instance is built to exclude fields without it.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper. Only the data field holds nested structure; cd and msg are plain strings.
 */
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
) {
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
    ) {
        /**
         * Gson reads eventBlockDays as an Int and useIa as a Boolean, so the JSON values must have
         * matching types.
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
            val useIa: Boolean? = null
        )

        /**
         * Carries a single string read from the set_samesite key.
         */
        data class SetDeviceInfo(
            @Expose
            @SerializedName("set_samesite")
            val setSamesite: String? = null
        )

        /**
         * Every field here, latestVersion included, is kept as a raw string with no parsing.
         */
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
