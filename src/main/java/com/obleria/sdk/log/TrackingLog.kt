/*
 * Fires ad tracking URLs as background HTTP GET requests while a video ad plays. A progress update
 * becomes a rounded-up second for offset URLs and a whole percentage for quartile URLs. Both paths
 * record each sent URL in the model's cachedProgressTrackingUrl and skip any URL already in it.
 * Impression URLs go straight to sendLogUrl without that check. Every public method catches its
 * own exceptions and passes them, with the model's actionLog, to ObleRia.globalExceptionHandler.
 */
package com.obleria.sdk.log

import android.util.Log
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.enums.TrackingEventType
import com.obleria.sdk.model.MediaContentResponse
import com.obleria.sdk.utils.CoroutineModule
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.ceil
import kotlinx.coroutines.launch

object TrackingLog {

    /*
    *  Tracking log for video's  progress data
    * */
    fun sendVideoProgressTrackingEvent(
        vastModel: MediaContentResponse?,
        progress: Long,
        total: Long,
        notifyEvent: (() -> Unit)? = null
    ) {
        try {
            vastModel?.run {
                // Rounds up to whole seconds so the offset map can be looked up by second: 1,500
                // ms gives 2, 1,000 ms gives 1 and 0 ms gives 0.
                val progressTime = ceil(progress / 1000f).toLong()
                this.progressOffsets?.get(progressTime)?.let { urls ->
                    urls.forEach { url ->
                        if (!this.cachedProgressTrackingUrl.contains(url)) {
                            this.cachedProgressTrackingUrl.add(url)
                            sendLogUrl(url, this)
                            notifyEvent?.invoke()
                        }
                    }
                }
            }

            // Truncated whole percentage: 4,999 of 10,000 ms gives 49, which still counts as the
            // first quartile. This step also runs with a null model, in which case
            // sendVideoTrackingEvent sends nothing.
            val percentageProgress = ((progress.toDouble() / total) * 100).toInt()
            sendQuartileTrackingEvent(percentageProgress, vastModel, notifyEvent)
        } catch (ex: Exception) {
            ObleRia.globalExceptionHandler?.caughtException(ex, vastModel?.actionLog)
        }

    }

    /*
    * It will call the VideoTrackingEvent based on the quartile progress value
    * quartile 1st -> 25%
    * quartile mid -> 50%
    * quartile 3rd -> 75%
    * */
    private fun sendQuartileTrackingEvent(
        quartileProgress: Int,
        vastModel: MediaContentResponse?,
        notifyEvent: (() -> Unit)?
    ) {
        // Checks run from highest to lowest, so one call sends only the highest milestone reached:
        // 80 sends the third quartile but not the midpoint or first quartile.
        when {
            quartileProgress >= 75 ->
                sendVideoTrackingEvent(
                    vastModel,
                    TrackingEventType.THIRD_QUARTILE,
                    notifyEvent
                )

            quartileProgress >= 50 ->
                sendVideoTrackingEvent(
                    vastModel,
                    TrackingEventType.MIDPOINT,
                    notifyEvent
                )

            quartileProgress >= 25 ->
                sendVideoTrackingEvent(
                    vastModel,
                    TrackingEventType.FIRST_QUARTILE,
                    notifyEvent
                )
            else -> { // do nothing
            }
        }
    }

    /*
    *  Sending video tracking event when video meets any of milestone progress like 75%,50%, 25%
    * */
    fun sendVideoTrackingEvent(
        vastModel: MediaContentResponse?,
        type: TrackingEventType,
        notifyEvent: (() -> Unit)? = null
    ) {
        try {
            vastModel?.run {
                // URLs are grouped by event type, and a null map or a missing type sends nothing.
                this.trackingUrls?.get(type)?.let { urls ->
                    urls.forEach { url ->
                        if (!this.cachedProgressTrackingUrl.contains(url)) {
                            this.cachedProgressTrackingUrl.add(url)
                            sendLogUrl(url, this)
                            notifyEvent?.invoke()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ObleRia.globalExceptionHandler?.caughtException(ex, vastModel?.actionLog)
        }
    }

    /*
    *   Sending the tracking event for video when video maybe ready to play
    * */
    fun sendVideoImpressionUrl(vastModel: MediaContentResponse?) {
        try {
            // Impression URLs bypass the sent-URL cache, so each call sends all of them again.
            vastModel?.impressionUrls?.forEach { impression ->
                sendLogUrl(impression, vastModel)
            }
        } catch (ex: Exception) {
            ObleRia.globalExceptionHandler?.caughtException(ex, vastModel?.actionLog)
        }
    }

    /*
    *   Sending the log url to the server
    *   @param logUrl - the impression or tracking url of the ad
    * */
    fun sendLogUrl(logUrl: String?, vastModel: MediaContentResponse?) {
        try {
            if (!logUrl.isNullOrBlank()) {
                // The request runs on the IO dispatcher and this method returns before it
                // completes, so callers get no result or status back.
                CoroutineModule.coroutineScope.launch(CoroutineModule.ioDisPatcher) {
                    try {
                        val url = URL(logUrl)
                        val httpUrlConnection = (url.openConnection() as HttpURLConnection).apply {
                            requestMethod = "GET"
                            setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                            setRequestProperty("Connection", "close")
                            doInput = true
                            useCaches = false
                        }
                        // Reading responseCode waits for the server reply; only HTTP 200 is logged
                        // as success, and any other status is logged as an error.
                        httpUrlConnection.connect()
                        if (httpUrlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                            Log.d("TrackingLog", "sendLog Success : " + httpUrlConnection.responseCode)
                        } else {
                            Log.e("TrackingLog", "sendLog Failed : " + httpUrlConnection.responseCode)
                        }
                    } catch (ex: Exception) {
                        // Exceptions inside the launched coroutine do not reach the outer try, so
                        // network and URL errors are reported here.
                        ObleRia.globalExceptionHandler?.caughtException(ex, vastModel?.actionLog)
                    }
                }
            }
        } catch (ex: Exception) {
            ObleRia.globalExceptionHandler?.caughtException(ex, vastModel?.actionLog)
        }
    }
}
