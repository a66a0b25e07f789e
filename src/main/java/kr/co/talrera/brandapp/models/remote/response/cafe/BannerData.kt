/*
 * Maps a cafe banner JSON payload onto nested Gson models: two lists of top items (cards and text
 * links) and one bottom image. Every field is nullable with a null default, so a missing key is
 * left as null instead of causing an error.
 */
package kr.co.talrera.brandapp.models.remote.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both lists may be null, and so may any element in them; a JSON null inside an array stays null,
 * so callers should check each entry.
 */
data class BannerData(
    @Expose @SerializedName("cafe_top_card") val cafeTopCard: List<CafeTopCard?>? = null,
    @Expose @SerializedName("cafe_top_text") val cafeTopText: List<CafeTopText?>? = null,
    @Expose @SerializedName("cafe_bottom_image") val cafeBottomImage: CafeBottomImage? = null
) {
    data class CafeTopCard(
        @Expose @SerializedName("img_alt") val imgAlt: String? = null,
        @Expose @SerializedName("img_src") val imgSrc: String? = null,
        @Expose @SerializedName("link_url") val linkUrl: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("contents") val contents: String? = null
    )

    data class CafeTopText(
        @Expose @SerializedName("link_url") val linkUrl: String? = null,
        @Expose @SerializedName("title") val title: String? = null
    )

    /**
     * Reads the same five JSON keys as CafeTopCard but stays a separate type.
     */
    data class CafeBottomImage(
        @Expose @SerializedName("img_alt") val imgAlt: String? = null,
        @Expose @SerializedName("img_src") val imgSrc: String? = null,
        @Expose @SerializedName("link_url") val linkUrl: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("contents") val contents: String? = null
    )
}
