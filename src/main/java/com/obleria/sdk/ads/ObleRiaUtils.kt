/*
 * Provides helpers for parsing clock-style durations and for firing tracking URLs. sendTrackingLog
 * gathers URLs from the ad actions according to the tracking type, hands each one to TrackingLog,
 * and reports whether there was anything to send.
 */
package com.obleria.sdk.ads

import com.obleria.sdk.enums.TrackingType
import com.obleria.sdk.log.TrackingLog
import com.obleria.sdk.model.AdAction
import com.obleria.sdk.model.MediaContentResponse

class ObleRiaUtils {
    companion object {
        /**
         * Expects exactly hours, minutes and whole seconds, e.g. "01:02:03" gives 3723.0; fewer
         * than three parts or a non-integer part throws, and parts beyond the third are ignored.
         */
        fun convertToSeconds(time: String): Float {
            val parts = time.split(":").map { it.toInt() }
            return (parts[0] * 3600 + parts[1] * 60 + parts[2]).toFloat()
        }

        internal fun sendTrackingLog(
            adActions: List<Map<String, AdAction>>,
            mediaContentResponse: MediaContentResponse? = null,
            trackingType: TrackingType,
            code: String? = null
        ): Boolean {
            val urls: List<String>? = when (trackingType) {
                // Collects impression URLs from every action in every map, regardless of key.
                TrackingType.Impression -> {
                    adActions.mapNotNull { trackerMap ->
                        trackerMap.values.mapNotNull { tracker ->
                            tracker.impressionUrls
                        }.flatten()
                    }.flatten()
                }

                // Takes click URLs only from the action stored under code in each map; maps
                // without that key add nothing, and a null code matches only a null key.
                TrackingType.Click -> {
                    adActions.mapNotNull { trackerMap ->
                        trackerMap[code]?.clickUrls
                    }.flatten()
                }

                else -> {
                    null
                }
            }


            urls?.forEach { url ->
                TrackingLog.sendLogUrl(url, mediaContentResponse)
            }
            // True only when at least one URL was handed to TrackingLog; other tracking types and
            // empty lists return false.
            return !urls.isNullOrEmpty()
        }

    }
}
