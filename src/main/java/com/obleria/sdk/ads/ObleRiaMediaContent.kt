/*
 * Read-only view of an ad's media: video timing, size, aspect ratio, skip offset and landing URL.
 */
package com.obleria.sdk.ads

interface ObleRiaMediaContent {
    val duration: Float?

    val videoController: ObleRiaVideoController?

    val currentTime: Float?

    val aspectRatio: Float?

    fun hasVideoContent(): Boolean

    val height: Int?

    val width: Int?

    val skipOffset: Float?

    val landingUrl: String?
}
