/*
 * Wraps Google Analytics trackers, creating each kind on first request and caching it in mTrackers
 * for reuse. getTracker is synchronized, so concurrent first calls for one name create a single
 * tracker. Each send method picks the widget or app tracker by isWidget, sends one hit and records
 * that tracker in lastTracker. GLOBAL_TRACKER has its own id, but no send method here reaches it.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import javax.inject.Inject

class GoogleAnalyticsSender @Inject constructor(
    val context: Context,
    val appConfig: AppConfig
) {
    private var lastTracker: Tracker? = null
    /**
     * Each name maps to one tracker once getTracker has been asked for it.
     */
    var mTrackers: HashMap<TrackerName, Tracker> =
        HashMap()

    enum class TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        WIDGET_TRACKER
    }

    @SuppressLint("VisibleForTests")
    @Synchronized
    fun getTracker(trackerId: TrackerName): Tracker {
        // A missing key and a stored null both mean there is no tracker yet, so one is created.
        if (mTrackers[trackerId] == null) {
            val analytics =
                GoogleAnalytics.getInstance(context)

            val tracker = when (trackerId) {
                TrackerName.APP_TRACKER -> analytics.newTracker(appConfig.trackerId())
                TrackerName.WIDGET_TRACKER -> analytics.newTracker(appConfig.trackerWidgetId())
                TrackerName.GLOBAL_TRACKER -> analytics.newTracker(appConfig.globalTracker())
                else -> analytics.newTracker(appConfig.ecommerceTracker())
            }
            mTrackers[trackerId] = tracker
        }
        // Non-null here because the branch above has just stored a tracker for this key.
        return mTrackers[trackerId]!!
    }

    fun sendEvent(category: String?, action: String?, label: String?, isWidget: Boolean) {
        val tracker = if (isWidget) {
            getTracker(
                TrackerName.WIDGET_TRACKER
            )
        } else {
            getTracker(
                TrackerName.APP_TRACKER
            )
        }
        tracker.send(
            HitBuilders.EventBuilder()
                .setCategory(category ?: "")
                .setAction(action ?: "")
                .setLabel(label ?: "")
                .build()
        )

        lastTracker = tracker
    }

    fun sendScreen(analyticsCode: String?, isWidget: Boolean) {
        val screenViewBuilder = HitBuilders.AppViewBuilder()
        val tracker = if (isWidget) {
            getTracker(
                TrackerName.WIDGET_TRACKER
            )
        } else {
            getTracker(
                TrackerName.APP_TRACKER
            )
        }
        // The screen name is set on the cached tracker itself, so it stays set for later hits sent
        // through that tracker.
        tracker.setScreenName(analyticsCode)
        tracker.send(screenViewBuilder.build())

        lastTracker = tracker
    }

    /**
     * Same as the four-argument sendEvent but attaches a numeric value to the hit.
     */
    fun sendEvent(category: String?, action: String?, label: String?, isWidget: Boolean, value: Long) {

        val tracker = if (isWidget) {
            getTracker(
                TrackerName.WIDGET_TRACKER
            )
        } else {
            getTracker(
                TrackerName.APP_TRACKER
            )
        }
        tracker.send(
            HitBuilders.EventBuilder()
                .setCategory(category ?: "")
                .setAction(action ?: "")
                .setLabel(label ?: "")
                .setValue(value)
                .build()
        )

        lastTracker = tracker
    }
}
