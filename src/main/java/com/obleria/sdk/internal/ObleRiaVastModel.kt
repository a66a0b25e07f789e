/*
 * Holds parsed VAST video data as ObleRiaMediaContent. The secondary constructor converts the
 * response's skip offset and duration strings to seconds with ObleRiaUtils.convertToSeconds,
 * leaving them null when they are blank or missing. It also builds a video controller from the
 * response and its custom-controls option. The playback position is stored in milliseconds and
 * exposed in seconds.
 */
package com.obleria.sdk.internal

import com.obleria.sdk.ads.ObleRiaMediaContent
import com.obleria.sdk.ads.ObleRiaUtils
import com.obleria.sdk.ads.ObleRiaVideoController
import com.obleria.sdk.model.VastModelResponse
import java.util.concurrent.atomic.AtomicLong

class ObleRiaVastModel internal constructor(
    val impressionUrls: List<String>?,
    override val skipOffset: Float?,
    override val aspectRatio: Float?,
    override val width: Int?,
    override val height: Int?,
    override val videoController: ObleRiaVideoController?,
    override val landingUrl: String?,
    override var duration: Float?
) : ObleRiaMediaContent {
    constructor(vastModelResponse: VastModelResponse) : this(
        impressionUrls = vastModelResponse.impressionUrls,
        skipOffset = vastModelResponse.skipOffset.takeIf { !it.isNullOrEmpty() }?.let { ObleRiaUtils.convertToSeconds(it) },
        aspectRatio = vastModelResponse.aspectRatio,
        width = vastModelResponse.width,
        height = vastModelResponse.height,
        videoController = ObleRiaVideoController(vastModelResponse.obleRiaVideoOptions.customControlsRequested,  vastModelResponse),
        landingUrl = vastModelResponse.landingUrl,
        duration = vastModelResponse.duration.takeIf { !it.isNullOrEmpty() }?.let { ObleRiaUtils.convertToSeconds(it) },
    )

    // currentTime in milliseconds
    internal var _currentTime: AtomicLong = AtomicLong(0L)

    // currentTime in seconds
    override val currentTime: Float
        get() = _currentTime.toSeconds()

    /**
     * Float division keeps the fraction: 1500 ms gives 1.5 seconds.
     */
    private fun AtomicLong.toSeconds(): Float = get() / 1000.0f

    /**
     * Returns false when there is no controller.
     */
    override fun hasVideoContent(): Boolean = videoController?.hasVideoContent() ?: false

    /**
     * Replaces the AtomicLong rather than calling set on it. currentTime reads the field on each
     * access, so it sees the new value.
     */
    internal fun updateCurrentTime(updatedCurrentTime: Long) {
        _currentTime = AtomicLong(updatedCurrentTime)
    }
}
