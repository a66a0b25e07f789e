/*
 * Implements a native custom ad over one ObleRiaResponse.Creative. At construction it indexes the
 * creative's texts, CTA buttons and badges into a text map, and its images and profile images into
 * an image map, both keyed by code. The keys of both maps together become availableMediaSpecIds.
 * Clicks and impressions send tracking logs through ObleRiaUtils and notify the ad listener, and a
 * click either goes to the custom click listener or opens the action's landing URL. When the
 * context is a LifecycleOwner, an observer reports onAdClosed on the first resume after a landing
 * page was opened, and destroy() detaches it and releases the maps and references.
 */
package com.obleria.sdk.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.obleria.sdk.ads.ObleRiaAdInfo
import com.obleria.sdk.ads.ObleRiaAdListener
import com.obleria.sdk.ads.ObleRiaMediaContent
import com.obleria.sdk.ads.ObleRiaUtils
import com.obleria.sdk.ads.nativead.ObleRiaImage
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import com.obleria.sdk.ads.nativead.ObleRiaTextWithMeta
import com.obleria.sdk.enums.TrackingType
import com.obleria.sdk.model.AdAction
import com.obleria.sdk.model.MediaContentResponse
import com.obleria.sdk.model.response.ObleRiaResponse

internal class ObleRiaNativeCustomAdImpl(
    private var context: Context?,
    private var customClickListener: ObleRiaNativeCustomAd.OnCustomClickListener?,
    private var adListener: ObleRiaAdListener?,
    private var creative: ObleRiaResponse.Creative,
    var mediaContentResponse: MediaContentResponse?,
    override val mediaContent: ObleRiaMediaContent?,
    override val creativeSpecId: String
) : ObleRiaNativeCustomAd {
    /**
     * Null unless the creative carries all four of adId, adGroupId, campaignId and adProductId.
     */
    override val adInfo: ObleRiaAdInfo?
    private var landingOpened = false
    /**
     * Keeps onAdClosed to at most one call per instance, even across repeated resumes.
     */
    private var adClosedNotified = false
    /**
     * Built for every instance but attached only when the context is a LifecycleOwner; set back to
     * null on unregister.
     */
    private var lifecycleObserver: LifecycleEventObserver? = null
    /**
     * Nullable so that destroy can release it, after which getImage returns null.
     */
    private var imageMap: Map<String, ObleRiaImage>?
    override val availableMediaSpecIds: List<String>?
    private var textMap: Map<String, ObleRiaTextWithMeta>?

    internal var adActions: List<Map<String, AdAction>>

    /**
     * Both maps must exist before availableMediaSpecIds reads their keys. Example: texts {title}
     * and images {main} give [title, main], and a code present in both maps appears twice. With no
     * entries at all the list is null, not empty. adActions is a one-element list, the shape
     * hasImpressionUrls and sendTrackingLog receive.
     */
    init {
        textMap = buildTextMap()
        imageMap = buildImageMap()
        availableMediaSpecIds = (textMap.orEmpty().keys.toList() + imageMap.orEmpty().keys).takeIf { it.isNotEmpty() }
        registerLifecycleObserver(context)
        adInfo = buildAdInfo(creative)
        adActions = listOf(creative.customAdActions())
    }

    /**
     * Images and profile images share one key space, so with `+` a profile image replaces an image
     * that has the same code. Within each list, associate keeps the last duplicate. An entry with
     * a null code throws NullPointerException.
     */
    private fun buildImageMap(): Map<String, ObleRiaImage> =
        (creative.images.orEmpty().associate {
            it.code!! to ObleRiaImageImpl(
                uri = it.resourceUrl,
                drawable = it.drawable,
                width = it.width,
                height = it.height,
                landingUrl = it.landingUrl
            )
        } + creative.profileImages.orEmpty().associate {
            it.code!! to ObleRiaImageImpl(
                uri = it.resourceUrl,
                drawable = it.drawable,
                width = it.width,
                height = it.height,
                landingUrl = it.landingUrl
            )
        })

    /**
     * On duplicate codes the later source wins: a badge overrides a CTA button, which overrides a
     * text. The cast throws unless value is a non-null CharSequence.
     */
    private fun buildTextMap(): Map<String, ObleRiaTextWithMeta> =
        (creative.texts.orEmpty().associate {
            it.code!! to ObleRiaTextWithMeta(
                value = it.value as CharSequence,
                landingUrl = it.landingUrl,
            )
        } + creative.ctaButtons.orEmpty().associate {
            it.code!! to ObleRiaTextWithMeta(
                value = it.value as CharSequence,
                landingUrl = it.landingUrl,
            )
        } + creative.adBadges.orEmpty().associate {
            it.code!! to ObleRiaTextWithMeta(
                value = it.value as CharSequence,
                landingUrl = it.landingUrl,
            )
        })

    /**
     * Looks up the code in creative.customAdActions(), not in the adActions property, so
     * reassigning adActions does not change landing URLs or click handling.
     */
    private fun findAdAction(code: String): AdAction? = creative.customAdActions()[code]

    /**
     * Returns true once any non-media action has impression URLs. MediaContentResponse entries are
     * skipped, so their URLs alone never make this true.
     */
    private fun hasImpressionUrls(adActions: List<Map<String, AdAction>>): Boolean {
        for (adActionsMap in adActions) {
            for (adAction in adActionsMap.values) {
                if (adAction is MediaContentResponse) continue
                if (!adAction.impressionUrls.isNullOrEmpty()) return true
            }
        }
        return false
    }

    private fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    /**
     * A registered custom listener replaces default handling entirely. The landing URL is not
     * opened and landingOpened stays as it was, so no close event follows from this click.
     */
    private fun handleCustomClick(code: String, adAction: AdAction, context: Context) {
        if (customClickListener != null) {
            customClickListener!!.onCustomClick(this, code)
        } else {
            handleLandingUrl(adAction, context)
        }
    }

    /**
     * Does nothing when the action has no landing URL. Otherwise landingOpened records whether the
     * latest attempt succeeded, so a later failed open clears an earlier success.
     */
    private fun handleLandingUrl(adAction: AdAction, context: Context) =
        adAction.landingUrl?.let {
            landingOpened = tryOpenUrl(context, it)
        }

    /**
     * If the context is not a LifecycleOwner the observer is never attached, and onAdClosed is
     * never sent.
     */
    private fun registerLifecycleObserver(context: Context?) {
        val lifecycleOwner = context as? LifecycleOwner

        lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && landingOpened && !adClosedNotified) {
                adListener?.onAdClosed()
                adClosedNotified = true
            }
        }

        lifecycleOwner?.let { owner -> lifecycleObserver?.let { observer -> owner.lifecycle.addObserver(observer) } }
    }

    /**
     * The null checks let the nullable creative fields be passed as non-null. One missing field
     * makes the whole result null.
     */
    private fun buildAdInfo(adResponse: ObleRiaResponse.Creative): ObleRiaAdInfo? = with(adResponse) {
        if (adId != null && adGroupId != null && campaignId != null && adProductId != null)
            ObleRiaAdInfo(
                adProductId = adProductId,
                campaignId = campaignId,
                adGroupId = adGroupId,
                adId = adId
            )
        else
            null
    }

    /**
     * Any exception from startActivity, such as ActivityNotFoundException, becomes false, so a
     * failed open does not propagate to the click caller.
     */
    private fun tryOpenUrl(context: Context, url: String): Boolean {
        try {
            openUrl(context, url)
            return true
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * The reference is cleared even when the owner is null, so repeated calls do nothing further.
     */
    private fun unregisterLifecycleObserver(lifecycleOwner: LifecycleOwner?) {
        lifecycleObserver?.let { observer ->
            lifecycleOwner?.lifecycle?.removeObserver(observer)
            lifecycleObserver = null
        }
    }

    /**
     * The observer must be removed before context is set to null, because the owner is taken from
     * context. The creative, adListener and adActions are kept, so getLandingUrl and
     * recordImpression still work afterwards.
     */
    override fun destroy() {
        unregisterLifecycleObserver(context as? LifecycleOwner)
        context = null
        customClickListener = null
        textMap = null
        imageMap = null
        mediaContentResponse = null
        mediaContent?.videoController?.close()
    }

    override fun getImage(mediaSpecId: String): ObleRiaImage? = imageMap?.get(mediaSpecId)

    override fun getLandingUrl(mediaSpecId: String): String? = findAdAction(mediaSpecId)?.landingUrl

    override fun getText(mediaSpecId: String): CharSequence? = textMap?.get(mediaSpecId)?.value

    override fun getTextWithMeta(mediaSpecId: String): ObleRiaTextWithMeta? = textMap?.get(mediaSpecId)

    /**
     * Tracking and onAdClicked run on every call, even for a code with no action. Only a matching
     * action reaches the click handling, and that needs the context to still be set, that is,
     * before destroy.
     */
    override fun performClick(mediaSpecId: String) {
        ObleRiaUtils.sendTrackingLog(adActions, mediaContentResponse, TrackingType.Click, mediaSpecId)
        adListener?.onAdClicked()
        findAdAction(mediaSpecId)?.let { action -> handleCustomClick(mediaSpecId, action, context!!) }
    }

    /**
     * If any non-media action has impression URLs, media entries are filtered out and only the
     * rest are sent. Otherwise the full list is sent, media entries included. Example: a title
     * action with impression URLs plus a video entry sends only the title's.
     */
    override fun recordImpression() {
        val adActions0 = if (hasImpressionUrls(adActions))
            adActions.map { adActionsMap -> adActionsMap.filterValues { it !is MediaContentResponse } }
        else adActions
        ObleRiaUtils.sendTrackingLog(adActions0, trackingType = TrackingType.Impression)
        adListener?.onAdImpression()
    }
}
