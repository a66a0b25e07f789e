package com.obleria.sdk.ads

interface ObleRiaMediaContent {
    /**
     * Every value is nullable, so callers must handle missing media data for each field.
     */
    fun getDuration(): Float?

    fun getVideoController(): ObleRiaVideoController?

    fun getCurrentTime(): Float?

    fun getAspectRatio(): Float?

    fun hasVideoContent(): Boolean

    fun getHeight(): Int?

    fun getWidth(): Int?

    fun getSkipOffset(): Float?

    fun getLandingUrl(): String?
}
