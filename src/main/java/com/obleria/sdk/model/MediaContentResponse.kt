/*
 * Base for a video ad response: subclasses supply media files, click data, sizes and tracking
 * lists, while click and landing values are derived from videoClicks. It also keeps mutable per-ad
 * state: an action log, tracking URLs grouped by event type and progress URLs grouped by offset.
 */
package com.obleria.sdk.model

import com.obleria.sdk.ads.ObleRiaVideoOptions
import com.obleria.sdk.enums.TrackingEventType
import com.obleria.sdk.room.ActionLog
import java.util.EnumMap

abstract class MediaContentResponse : AdAction {

    internal abstract val mediaFiles: List<NestMediaFile>?
    internal abstract val videoClicks: VideoClicks?
    abstract val width: Int?
    abstract val height: Int?
    abstract val aspectRatio: Float?

    internal var actionLog: ActionLog? = null

    abstract override val impressionUrls: List<String>?

    internal abstract val errorUrl: List<String>?
    abstract val duration: String?
    abstract val skipOffset: String?
    internal abstract val cachedProgressTrackingUrl: MutableSet<String>

    /**
     * All three click values come from videoClicks and are null whenever videoClicks is null.
     */
    override val clickUrls get() = videoClicks?.clickTracking
    override val landingUrl get() = videoClicks?.clickThrough
    override val landingUrlType get() = videoClicks?.clickThroughType

    internal abstract val code: String?
    internal abstract var loadPaused: Boolean
    internal abstract var startedMuted: Boolean

    /**
     * Video options applied to this ad; can be re-assigned.
     */
    internal abstract var obleRiaVideoOptions: ObleRiaVideoOptions

    /**
     * Starts empty; EnumMap iterates in TrackingEventType declaration order.
     */
    internal val trackingUrls: MutableMap<TrackingEventType, MutableList<String>> =
        EnumMap<TrackingEventType, MutableList<String>>(TrackingEventType::class.java)

    /**
     * Progress tracking URLs keyed by playback offset
     */
    internal val progressOffsets = mutableMapOf<Long, MutableList<String>>()

    /**
     * Check if ad has video content
     */
    fun hasVideoContent() = mediaFiles?.any { it.type?.startsWith("video") == true } == true
}
