/*
 * Models an ad-server reply decoded with kotlinx.serialization: a top-level result with an exist
 * flag and an optional list of creatives. Each creative carries typed lists of images, texts,
 * profile images, CTA buttons and ad badges, plus an optional VAST model. A creative's elements
 * can be merged by code into one AdAction lookup, and its image and profile image entries can be
 * joined into one resource list. The isSuccess and isInsufficientAds checks compare the number of
 * creatives against a requested ad count, and both need exist to be true.
 */
package com.obleria.sdk.model.response

import android.graphics.drawable.Drawable
import com.obleria.sdk.model.AdAction
import com.obleria.sdk.model.Layout
import com.obleria.sdk.model.VastModelResponse
import com.obleria.sdk.utils.StringAsLongSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type and exist fields have no defaults, so JSON missing either fails to decode; every other
 * field falls back to null.
 */
@Serializable
internal data class ObleRiaResponse(
    @SerialName("creative_spec_code")
    @Serializable(with = StringAsLongSerializer::class)
    val creativeSpecCode: String? = null,
    @SerialName("ad_title") val adTitle: String? = null,
    val type: String,
    val exist: Boolean,
    val creatives: List<Creative>? = null,
    val status: String? = null,
) {
    @Serializable
    data class Creative(
        val type: String? = null,
        @SerialName("ad_product_id") val adProductId: Long? = null,
        @SerialName("campaign_id") val campaignId: Long? = null,
        @SerialName("ad_group_id") val adGroupId: Long? = null,
        @SerialName("ad_id") val adId: Long? = null,
        val layout: Layout? = null,
        @SerialName("creative_spec_code")
        @Serializable(with = StringAsLongSerializer::class)
        val creativeSpecCode: String? = null,
        @SerialName("impression_urls") val impressionUrls: List<String>? = null,
        @SerialName("error_urls") val errorUrls: List<String>? = null,
        val images: List<ImageInfo>? = null,
        val texts: List<TextInfo>? = null,
        @SerialName("profile_images") val profileImages: List<ProfileImageInfo>? = null,
        @SerialName("cta_buttons") val ctaButtons: List<CtaButtonInfo>? = null,
        @SerialName("adbadges") val adBadges: List<AdBadgeInfo>? = null,
        val vast: String? = null,
        @Contextual
        val vastModelResponse: VastModelResponse? = null,
    ) {

        /**
         * Unlike the text-like elements, resourceUrl, backgroundColor, width and height must all
         * be present in the JSON.
         */
        @Serializable
        data class ImageInfo(
            override val code: String? = null,
            @SerialName("resource_url") override val resourceUrl: String,
            @SerialName("background_color") override val backgroundColor: String,
            override val width: Int,
            override val height: Int,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
        ) : CustomImage, AdAction {
            /**
             * Because drawable is declared in the body rather than the constructor, the data
             * class's equals, hashCode and copy ignore it, so a copy starts with a null drawable.
             */
            @Contextual
            override var drawable: Drawable? = null
        }

        @Serializable
        data class ProfileImageInfo(
            override val code: String? = null,
            @SerialName("resource_url") override val resourceUrl: String,
            override val width: Int,
            override val height: Int,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null,
        ) : CustomProfileImage, AdAction {
            /**
             * As with ImageInfo, this body property is left out of equals, hashCode and copy.
             */
            @Contextual
            override var drawable: Drawable? = null
        }

        /**
         * Only value is required, and code stays optional, so a text without a code still decodes
         * but is dropped by customAdActions.
         */
        @Serializable
        data class TextInfo(
            override val code: String? = null,
            override val value: String,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null,
        ) : CustomText, AdAction

        @Serializable
        data class CtaButtonInfo(
            override val code: String? = null,
            override val value: String,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null,
        ) : CustomCtaButton, AdAction

        @Serializable
        data class AdBadgeInfo(
            override val code: String? = null,
            override val value: String,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null,
        ) : CustomAdBadge, AdAction

        /**
         * Elements whose code is null are skipped. Within one list, associateBy keeps the last
         * element for a repeated code. Across lists, map plus lets later maps replace earlier
         * keys, so precedence runs images, texts, profile images, CTA buttons, badges, then VAST.
         * For example, an image and a text both coded "x" leave only the text under "x".
         */
        internal fun customAdActions(): Map<String, AdAction> {
            val mappedImages = images.orEmpty().filter { it.code != null }.associateBy { it.code!! }
            val mappedTexts = texts.orEmpty().filter { it.code != null }.associateBy { it.code!! }
            val mappedProfileImages = profileImages.orEmpty().filter { it.code != null }.associateBy { it.code!! }
            val mappedCtaButtons = ctaButtons.orEmpty().filter { it.code != null }.associateBy { it.code!! }
            val mappedAdBadges = adBadges.orEmpty().filter { it.code != null }.associateBy { it.code!! }
            // The VAST model adds at most one entry, and only when both the model and its code are
            // non-null.
            val mappedVast = vastModelResponse?.takeIf { it.code != null }?.let { mapOf(it.code!! to it) } ?: emptyMap()
            return mappedImages + mappedTexts + mappedProfileImages + mappedCtaButtons + mappedAdBadges + mappedVast
        }

        /**
         * Images come before profile images in the list, and null lists count as empty; entries
         * are kept whether or not they have a code.
         */
        internal val imageResources: List<ImageResource>
            get() = images.orEmpty() + profileImages.orEmpty()
    }

    /**
     * A null creatives list counts as zero, so with adCount 0 this still returns true.
     */
    private fun isSufficientAdsReceived(adCount: Int): Boolean {
        return (creatives?.size ?: 0) >= adCount
    }

    /**
     * If request 1 ad and returned 1 ad, return true for [isSuccess],
     * and false for [isInsufficientAds].
     */
    internal fun isInsufficientAds(adCount: Int): Boolean {
        // With exist true, requesting 3 ads and receiving 2 returns true, while receiving 3 or
        // more returns false.
        return exist && !isSufficientAdsReceived(adCount)
    }

    /**
     * This is the exact complement of isInsufficientAds when exist is true, and when exist is
     * false both return false whatever the count.
     */
    internal fun isSuccess(adCount: Int): Boolean {
        return exist && isSufficientAdsReceived(adCount)
    }
}
