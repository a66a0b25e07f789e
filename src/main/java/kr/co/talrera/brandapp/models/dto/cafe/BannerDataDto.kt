/*
 * Maps the cafe banner JSON content onto Gson data classes: two lists of top items and one bottom
 * image, with snake_case keys mapped onto camelCase properties.
 */
package kr.co.talrera.brandapp.models.dto.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin emits a no-arg constructor for Gson to call, and a
 * missing key leaves its property null; list elements are nullable so null array entries survive.
 */
data class BannerDataDto(
    @field:Expose
    @field:SerializedName("cafe_top_card")
    val cafeTopCard: List<CafeTopCardDto?>? = null,
    @field:Expose
    @field:SerializedName("cafe_top_text")
    val cafeTopText: List<CafeTopTextDto?>? = null,
    @field:Expose
    @field:SerializedName("cafe_bottom_image")
    val cafeBottomImage: CafeBottomImageDto? = null
) {
    data class CafeTopCardDto(
        @field:Expose
        @field:SerializedName("img_alt")
        val imgAlt: String? = null,
        @field:Expose
        @field:SerializedName("img_src")
        val imgSrc: String? = null,
        @field:Expose
        @field:SerializedName("link_url")
        val linkUrl: String? = null,
        @field:Expose
        @field:SerializedName("title")
        val title: String? = null,
        @field:Expose
        @field:SerializedName("contents")
        val contents: String? = null,
    )

    /**
     * A top entry carrying only a title and link, with no image.
     */
    data class CafeTopTextDto(
        @field:Expose
        @field:SerializedName("link_url")
        val linkUrl: String? = null,
        @field:Expose
        @field:SerializedName("title")
        val title: String? = null
    )

    /**
     * Same keys as CafeTopCardDto, but read as one object, not a list.
     */
    data class CafeBottomImageDto(
        @field:Expose
        @field:SerializedName("img_alt")
        val imgAlt: String? = null,
        @field:Expose
        @field:SerializedName("img_src")
        val imgSrc: String? = null,
        @field:Expose
        @field:SerializedName("link_url")
        val linkUrl: String? = null,
        @field:Expose
        @field:SerializedName("title")
        val title: String? = null,
        @field:Expose
        @field:SerializedName("contents")
        val contents: String? = null,
    )
}
