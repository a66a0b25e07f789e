package com.obleria.sdk.ads

/**
 * Identifiers describing an advertisement.
 *
 * @property adProductId Identifier representing the type of promotional product.
 * @property campaignId Identifier of the advertising campaign.
 * @property adGroupId Group identifier containing related advertisements.
 * @property adId Identifier of the specific advertisement.
 */
data class ObleRiaAdInfo (
    val adProductId: Long,
    val campaignId: Long,
    val adGroupId: Long,
    val adId: Long
)
