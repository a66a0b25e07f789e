/*
 * Contract for a native custom ad whose assets are looked up by media spec ID: text, text with
 * landing URL, image and landing URL per ID, plus media content, ad info, click and impression
 * reporting and destroy. Two nested callback interfaces deliver a loaded ad and a click on one
 * asset.
 */
package com.obleria.sdk.ads.nativead

import com.obleria.sdk.ads.ObleRiaAdInfo
import com.obleria.sdk.ads.ObleRiaMediaContent

interface ObleRiaNativeCustomAd {
    val creativeSpecId: String
    val availableMediaSpecIds: List<String>?
    fun getText(mediaSpecId: String): CharSequence?
    fun getTextWithMeta(mediaSpecId: String): ObleRiaTextWithMeta?
    fun getImage(mediaSpecId: String): ObleRiaImage?
    val mediaContent: ObleRiaMediaContent?
    fun getLandingUrl(mediaSpecId: String): String?
    val adInfo: ObleRiaAdInfo?
    fun destroy()

    fun performClick(mediaSpecId: String)
    fun recordImpression()

    companion object {
        const val MEDIA_SPEC_ID_VIDEO = "_videoMediaSpec"
    }

    interface OnCustomAdLoadedListener {
        fun onCustomAdLoaded(ad: ObleRiaNativeCustomAd)
    }

    interface OnCustomClickListener {
        fun onCustomClick(
            ad: ObleRiaNativeCustomAd,
            mediaSpecId: String
        )
    }
}
