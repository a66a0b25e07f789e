/*
 * Shows a splash ad built from the first creative of a response: its first image, laid out at the
 * ad size, with an optional badge text pinned to the top-right corner, followed by its impression
 * logs. validateAd accepts only SPLASH responses with at least one creative and one image, which
 * are the values draw reads with non-null assertions. loadAd also starts a main-thread timer that
 * reports the ad as closed after the clamped duration.
 */
package com.obleria.sdk.ads.splash

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.obleria.sdk.R
import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.ads.ObleRiaAdSize
import com.obleria.sdk.ads.ObleRiaBaseAdView
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.utils.ImageLoader

class ObleRiaSplashAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    ObleRiaBaseAdView(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val MAX_DURATION = 5_000L
        private const val MIN_DURATION = 1_000L
        private const val DEFAULT_DURATION = 3_000L
    }

    /**
     * Setter clamps into 1000..5000 ms, so 8000 becomes 5000 and 500 becomes 1000.
     */
    var duration: Long = DEFAULT_DURATION
        set(value) {
            when {
                value > MAX_DURATION -> field = MAX_DURATION
                value < MIN_DURATION -> field = MIN_DURATION
                value in MIN_DURATION..MAX_DURATION -> field = value
            }
        }

    override suspend fun draw(response: ObleRiaResponse) {
        // Without a size set beforehand, the size is taken from the first image of the first
        // creative.
        if (adSize == null) adSize = ObleRiaAdSize(context, response.creatives!![0].images!![0])

        val imgView = ImageView(context)

        // Falls back to the view's current width and height only while adSize is still null.
        val imageWidth = adSize?.getWidthInPixels(context) ?: width
        val imageHeight = adSize?.getHeightInPixels(context) ?: height

        val imageUrl = response.creatives!![0].images!![0].resourceUrl
        imgView.setImageDrawable(ImageLoader.loadDrawableFromUrl(context, imageUrl))
        // Lays the image out by hand at the origin rather than through measure and layout passes.
        imgView.layout(0, 0, imageWidth, imageHeight)
        addView(imgView)

        // The badge is added only when the first creative has a first badge with a non-null value.
        response.creatives!![0].adBadges?.getOrNull(0)?.value?.let { adBadgeVal ->
            TextView(context).apply {
                text = adBadgeVal
                textSize = 12f
                gravity = Gravity.CENTER
                setTypeface(null, Typeface.BOLD)
                setTextColor(Color.rgb(179, 179, 179))
                setBackgroundResource(R.drawable.obleria_ad_badge)
                setPadding(dpToPx(12), dpToPx(2), dpToPx(12), dpToPx(2))
                // The right edge sits 8dp inside the image; the left edge is 24dp plus the text
                // width further left, which covers the 12dp padding on each side. The box runs
                // from 8dp to 28dp down, so it is 20dp tall.
                measureTextWidth(text.toString(), paint).let { textWidth ->
                    layout(imageWidth - dpToPx(32) - textWidth, dpToPx(8), imageWidth - dpToPx(8), dpToPx(28))
                    addView(this@apply)
                }
            }
        }

        sendImpressionsLogs(response.creatives!![0].impressionUrls)
    }

    override fun loadAd(obleRiaAdRequest: ObleRiaAdRequest) {
        super.loadAd(obleRiaAdRequest)
        // The close callback fires after duration whether or not the ad loaded, and duration is
        // read here, so it must be set before loadAd.
        Handler(Looper.getMainLooper()).postDelayed({ adListener?.onAdClosed() }, duration)
    }

    override suspend fun validateAd(response: ObleRiaResponse): Boolean {
        if ((response.type == "SPLASH") &&
            !response.creatives.isNullOrEmpty() &&
            !response.creatives?.get(0)?.images.isNullOrEmpty()
        ) return true

        // Any failed check is reported as INVALID_REQUEST.
        adListener?.onAdFailedToLoad(ObleRiaAdError(AdErrorCode.INVALID_REQUEST.code, AdErrorCode.INVALID_REQUEST.message))
        return false
    }

    private fun measureTextWidth(text: String, paint: TextPaint): Int {
        val staticLayout = StaticLayout(text, paint, Int.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
        return staticLayout.getLineWidth(0).toInt()
    }
}
