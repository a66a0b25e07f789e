/*
 * Tracking kinds with no string payload; name and ordinal are their only identity.
 */
package com.obleria.sdk.enums

enum class TrackingType {
    Impression,
    ImageImpression,
    VideoImpression,
    HintAssetClick,
    ImageClick,
    VideoClick,
    CtaClick,
    Click
}
