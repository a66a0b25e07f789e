package com.obleria.sdk.model

/**
 * Describes the various forms of clickable assets associated with a
 * video at the time of impression.
 *
 * @param clickThrough URL to be opened if the users clicks anywhere
 *        in the video during the display of the ad.
 * @param clickThroughType the `type` attribute of the click through element
 * @param clickTracking the values of the `ClickTracking` elements
 * @param customClick the values of the `CustomClick` elements
 */
public data class VideoClicks(
    var clickThrough: String? = null,
    var clickThroughType: String? = null,
    val clickTracking: MutableList<String>  = ArrayList(),
    val customClick: MutableList<String>  = ArrayList(),
)
