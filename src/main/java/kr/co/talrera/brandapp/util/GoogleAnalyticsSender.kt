/*
 * Sends event and screen hits to a Google Analytics tracker taken from App, using the widget
 * tracker when isWidget is true and the app tracker otherwise. Each public method looks up the
 * tracker on every call, builds and sends one hit, and then stores that tracker in lastTracker.
 */
package kr.co.talrera.brandapp.util

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import kr.co.talrera.brandapp.App

object GoogleAnalyticsSender {

    private var lastTracker : Tracker? = null

    /**
     * A null category, action or label is sent as an empty string rather than left out of the hit.
     */
    fun sendEvent(category : String?, action : String?, label : String?, isWidget : Boolean) {
        val tracker = if (isWidget) {
            App.getInstance().getTracker(App.TrackerName.WIDGET_TRACKER)
        } else {
            App.getInstance().getTracker(App.TrackerName.APP_TRACKER)
        }
        tracker.send(
            HitBuilders.EventBuilder()
                .setCategory(category?:"")
                .setAction(action?:"")
                .setLabel(label?:"")
                .build())
        lastTracker = tracker
    }

    fun sendEvent(category : String?, action : String?, label : String?, isWidget : Boolean, value : Long) {
        val tracker = if (isWidget) {
            App.getInstance().getTracker(App.TrackerName.WIDGET_TRACKER)
        } else {
            App.getInstance().getTracker(App.TrackerName.APP_TRACKER)
        }
        tracker.send(
            HitBuilders.EventBuilder()
                .setCategory(category?:"")
                .setAction(action?:"")
                .setLabel(label?:"")
                .setValue(value)
                .build())
        lastTracker = tracker
    }

    /**
     * The screen name is set on the tracker before the view hit is sent, so the hit carries it.
     * Unlike in the event methods, analyticsCode is passed as is, with no empty-string fallback.
     */
    fun sendScreen(analyticsCode : String?, isWidget : Boolean) {
        val tracker = if (isWidget) {
            App.getInstance().getTracker(App.TrackerName.WIDGET_TRACKER)
        } else {
            App.getInstance().getTracker(App.TrackerName.APP_TRACKER)
        }
        tracker.setScreenName(analyticsCode)
        tracker.send(HitBuilders.AppViewBuilder().build())
        lastTracker = tracker
    }
}
