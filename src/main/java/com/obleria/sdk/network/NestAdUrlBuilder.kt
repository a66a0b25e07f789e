/*
 * Builds the ad recommendation request URL by appending query parameters to a fixed endpoint, one
 * for each field of the placement, the ad request and the device and user field. Values come
 * straight from the arguments, with a few converted: creative spec codes are joined by commas,
 * numbers become strings, the screen is fixed to MOBILE, and custom targeting is JSON-encoded.
 * Parameters appear in the query in the order they are appended, and Uri.Builder percent-encodes
 * each key and value.
 */
package com.obleria.sdk.network

import android.net.Uri
import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.model.ObleRiaUserField
import com.obleria.sdk.utils.json
import kotlinx.serialization.encodeToString

internal class NestAdUrlBuilder : UrlBuilder {
    /**
     * Produces the URL string in one builder chain; for example placement code P, spec codes [a,
     * b] and adCount 3 start the query with placement-code=P&creative-spec-codes=a%2Cb&ad-count=3,
     * followed by the app, device and network fields.
     */
    override fun buildRequestUrl(
        placementCode: String,
        creativeSpecCodes: List<String>?,
        adRequest: ObleRiaAdRequest,
        adCount: Int,
        nestAdUserField: ObleRiaUserField
    ): String = Uri.parse(BASE_URL).buildUpon()
        .appendQueryParameter(
            PLACEMENT_CODE_QUERY_PARAM,
            placementCode
        )
        .appendQueryParameter(
            CREATIVE_SPEC_CODES_QUERY_PARAM,
            creativeSpecCodes?.joinToString(",")
        )
        .appendQueryParameter(
            AD_COUNT_QUERY_PARAM,
            adCount.toString()
        )
        .appendQueryParameter(
            APP_VERSION_QUERY_PARAM,
            nestAdUserField.appVersion
        )
        .appendQueryParameter(
            SDK_VERSION_QUERY_PARAM,
            nestAdUserField.sdkVersion
        )
        .appendQueryParameter(
            COUNTRY_QUERY_PARAM,
            adRequest.country
        )
        .appendQueryParameter(
            LANGUAGE_QUERY_PARAM,
            adRequest.language
        )
        .appendQueryParameter(
            SCREEN_QUERY_PARAM,
            "MOBILE"
        )
        .appendQueryParameter(
            DEVICE_ORIENTATION_QUERY_PARAM,
            nestAdUserField.getDeviceOrientation().value
        )
        .appendQueryParameter(
            DEVICE_BRAND_QUERY_PARAM,
            nestAdUserField.deviceBrand
        )
        .appendQueryParameter(
            DEVICE_MODEL_QUERY_PARAM,
            nestAdUserField.deviceModel
        )
        .appendQueryParameter(
            SCREEN_HEIGHT_QUERY_PARAM,
            nestAdUserField.screenHeight.toString()
        )
        .appendQueryParameter(
            SCREEN_WIDTH_QUERY_PARAM,
            nestAdUserField.screenWidth.toString()
        )
        .appendQueryParameter(
            CARRIER_QUERY_PARAM,
            nestAdUserField.getCarrier()
        )
        .appendQueryParameter(
            NETWORK_QUERY_PARAM,
            nestAdUserField.getNetwork()
        )
        .appendQueryParameter(
            OS_QUERY_PARAM,
            nestAdUserField.os
        )
        .appendQueryParameter(
            LAT_QUERY_PARAM,
            nestAdUserField.lat.toString()
        )
        .appendQueryParameter(
            SECURE_QUERY_PARAM,
            nestAdUserField.secure
        ).also { uri ->
            adRequest.customTargeting?.let { customTargeting ->
                if (customTargeting.isNotEmpty()) {
                    // Uri.Builder changes itself in place, so appending inside also keeps this
                    // parameter on the same builder; it is added last and only when custom
                    // targeting is non-null and non-empty, so an empty value sends no
                    // custom-targeting key.
                    uri.appendQueryParameter(
                        CUSTOM_TARGETING_QUERY_PARAM,
                        json.encodeToString(customTargeting)
                    )
                }
            }
        }
        .build()
        .toString()

    companion object {
        // Every request URL starts from this endpoint, so changing it redirects all ad requests.
        private const val BASE_URL = "https://deapi.obleria.com/api/v2/recommend"

        // The query keys are lowercase, hyphenated names sent exactly as written; renaming one
        // changes the request the server receives.
        private const val PLACEMENT_CODE_QUERY_PARAM = "placement-code"
        private const val CREATIVE_SPEC_CODES_QUERY_PARAM = "creative-spec-codes"
        private const val AD_COUNT_QUERY_PARAM = "ad-count"
        private const val APP_VERSION_QUERY_PARAM = "app-version"
        private const val SDK_VERSION_QUERY_PARAM = "sdk-version"
        private const val COUNTRY_QUERY_PARAM = "country"
        private const val LANGUAGE_QUERY_PARAM = "language"
        // This key is always paired with the constant MOBILE, not with a measured device value.
        private const val SCREEN_QUERY_PARAM = "screen"
        private const val DEVICE_ORIENTATION_QUERY_PARAM = "device-orientation"
        private const val DEVICE_BRAND_QUERY_PARAM = "device-brand"
        private const val DEVICE_MODEL_QUERY_PARAM = "device-model"
        private const val SCREEN_HEIGHT_QUERY_PARAM = "screen-height"
        private const val SCREEN_WIDTH_QUERY_PARAM = "screen-width"
        private const val CARRIER_QUERY_PARAM = "carrier"
        private const val NETWORK_QUERY_PARAM = "network"
        private const val OS_QUERY_PARAM = "os"
        private const val LAT_QUERY_PARAM = "lat"
        private const val SECURE_QUERY_PARAM = "secure"
        private const val CUSTOM_TARGETING_QUERY_PARAM = "custom-targeting"
    }
}
