/*
 * Describes, for Gson, the JSON shape of a banner response: a cd/msg pair plus a data object whose
 * notif_top_banner entry holds the banner's text, image and link fields.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerResponseModel(
    @Expose @SerializedName("cd") var cd: String? = null,
    @Expose @SerializedName("msg") var msg: String? = null,
    @Expose @SerializedName("data") var data: Data? = null
) {
    data class Data(
        @Expose @SerializedName("notif_top_banner") var notifTopBanner: NotifTopBanner? = null
    ) {
        /**
         * Every field is nullable with a null default, so a banner that omits any key still
         * deserializes and callers must null-check each value.
         */
        data class NotifTopBanner(
            @Expose @SerializedName("contents") var contents: String? = null,
            @Expose @SerializedName("img_alt") var imgAlt: String? = null,
            @Expose @SerializedName("img_src") var imgSrc: String? = null,
            @Expose @SerializedName("link_url") var linkUrl: String? = null,
            @Expose @SerializedName("title") var title: String? = null
        )
    }
}
