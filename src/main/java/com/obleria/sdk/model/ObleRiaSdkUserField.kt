package com.obleria.sdk.model

import com.obleria.sdk.enums.DeviceOrientation

/**
 * Device and app fields describing the current user context. Every field is non-null except adid,
 * which is null when no advertising ID is available; lat carries the limit-ad-tracking flag
 * alongside it.
 */
internal interface ObleRiaSdkUserField {
    /**
     * client user id
     */
    val cuid: String

    /**
     * device model as string
     */
    val deviceModel: String

    /**
     * device brand
     */
    val deviceBrand: String

    /**
     * lat: Limit AdTracking
     */
    val lat: Boolean

    /**
     * adid: Advertising ID, or null if unavailable
     */
    fun getAdid(): String?

    /**
     * country info
     */
    val country: String

    /**
     * language data
     */
    val language: String

    /**
     * network data
     */
    fun getNetwork(): String

    /**
     * OS name
     */
    val os: String

    /**
     * screen width
     */
    val screenWidth: Int

    /**
     * screen height
     */
    val screenHeight: Int

    /**
     * screen size
     */
    val screen: String

    /**
     * device orientation
     */
    fun getDeviceOrientation(): DeviceOrientation

    /**
     * carrier info
     */
    fun getCarrier(): String

    /**
     * SDK version statistic data
     */
    val sdkVersion: String

    /**
     * app version
     */
    val appVersion: String

    /**
     * A unique identifier for user.
     */
    val secure: String
}
