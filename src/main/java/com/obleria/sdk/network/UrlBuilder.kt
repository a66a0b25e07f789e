/*
 * Declares how the ad request URL is built; adCount defaults to 1, so callers that skip it must
 * pass nestAdUserField by name.
 */
package com.obleria.sdk.network

import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.model.ObleRiaUserField

internal interface UrlBuilder {
    fun buildRequestUrl(
        placementCode: String,
        creativeSpecCodes: List<String>?,
        adRequest: ObleRiaAdRequest,
        adCount: Int = 1,
        nestAdUserField: ObleRiaUserField
    ): String
}
