/*
 * Fans analytics calls out to two backends: Firebase Analytics and the Google Analytics tracker
 * wrapper GoogleAnalyticsSender. Most methods first log through DevLog.v, then send a Google
 * Analytics hit and log a Firebase event whose bundle maps the action to the label. Every Firebase
 * event name starts with "android_". The messenger, list and sendLogEvent variants go to Firebase
 * alone, and the widget methods route Google Analytics hits to the widget tracker through the
 * isWidget flag. The class keeps no state beyond its two collaborators.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GAFabricAnalytics constructor(
    val firebaseAnalytics: FirebaseAnalytics,
    val googleAnalyticsSender: GoogleAnalyticsSender
) {
    /**
     * Sends an app-tracker screen view and a parameterless Firebase event that share one name, so
     * "home" becomes "android_home".
     */
    fun sendScreen(screen: String) {
        DevLog.v("GAFabricAnalytics sendScreen >> $screen")
        googleAnalyticsSender.sendScreen("android_$screen", false)
        // Android Screen Log Start
        val params = Bundle()
        firebaseAnalytics.logEvent("android_$screen", params)
    }

    /**
     * Firebase only. The screen goes in as the SCREEN_NAME parameter of one fixed event rather
     * than into the event name.
     */
    fun sendScreenMessenger(screen: String) {
        DevLog.v("GAFabricAnalytics sendScreenMessenger >> $screen")
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
        // Android Screen Log Start
        firebaseAnalytics.logEvent("android_msg_screen_view", params)
    }

    /**
     * Passing isWidget true sends this screen view to the widget tracker.
     */
    fun sendWidget() {
        DevLog.v("GAFabricAnalytics sendWidget")
        googleAnalyticsSender.sendScreen("android_widget", true)
        // Android Screen Log Start
        val params = Bundle()
        firebaseAnalytics.logEvent("android_widget", params)
    }

    fun sendEvent(category: String, action: String, label: String) {
        DevLog.v("GAFabricAnalytics sendEvent >> $category $action $label")
        googleAnalyticsSender.sendEvent("android_$category", action, label, false)
        val paramBundle = Bundle()
        // The action becomes the Firebase parameter key and the label its value, so ("menu",
        // "click", "home") logs "android_menu" with click=home.
        paramBundle.putString(action, label)

        firebaseAnalytics.logEvent("android_$category", paramBundle)
    }

    fun sendEventMessenger(eventName: String) {
        DevLog.v("GAFabricAnalytics sendEvent >> $eventName")
        // A null bundle means the event carries no parameters, and no Google Analytics hit is
        // sent.
        firebaseAnalytics.logEvent("android_$eventName", null)
    }

    /**
     * Logs the same Firebase event as the three-string sendEvent, without the DevLog line or a
     * Google Analytics hit.
     */
    fun sendLogEvent(category: String, action: String, label: String) {
        val paramBundle = Bundle()
        paramBundle.putString(action, label)

        firebaseAnalytics.logEvent("android_$category", paramBundle)
    }

    fun sendEvent(category: String, action: String, label: String, flurryParam: Pair<String, String>) {
        DevLog.v("GAFabricAnalytics sendEvent >> $category $action $label")
        googleAnalyticsSender.sendEvent("android_$category", action, label, false)
        val paramBundle = Bundle()
        paramBundle.putString(action, label)
        firebaseAnalytics.logEvent("android_$category", paramBundle)
    }

    /**
     * Google Analytics gets the count as a string label, while Firebase stores it as an Int
     * parameter under the action key.
     */
    fun sendEvent(category: String, action: String, count: Int) {
        DevLog.v("GAFabricAnalytics sendEvent >> $category $action $count")
        googleAnalyticsSender.sendEvent("android_$category", action, count.toString(), false)
        val paramBundle = Bundle()
        paramBundle.putInt(action, count)
        firebaseAnalytics.logEvent("android_$category", paramBundle)
    }

    fun sendEvent(category: String, params: List<Pair<String, String>>) {
        DevLog.v("GAFabricAnalytics sendEvent >> $category $params")
        val paramBundle = Bundle()
        // Firebase only. A repeated key overwrites the earlier value in the Bundle, and an empty
        // list logs the event with an empty bundle.
        for ((key, value) in params) {
            paramBundle.putString(key, value)
        }
        firebaseAnalytics.logEvent("android_$category", paramBundle)
    }

    fun sendWidgetEvent(category: String, action: String, label: String?) {
        DevLog.v("GAFabricAnalytics sendWidgetEvent >> $category $action $label")
        // label may be null. GoogleAnalyticsSender substitutes an empty string, while the Bundle
        // stores null under the action key.
        googleAnalyticsSender.sendEvent("android_$category", action, label, true)
        val paramBundle = Bundle()
        paramBundle.putString(action, label)
        firebaseAnalytics.logEvent("android_$category", paramBundle)
    }

    fun sendAPIErrorEvent(label: String) {
        DevLog.v("GAFabricAnalytics sendAPIErrorEvent >> $label")
        val cal = Calendar.getInstance()
        // The current hour in 24-hour form becomes the action, so an error at 14:05 is filed under
        // "hours_14". A new formatter is built on each call.
        val dateFormat = SimpleDateFormat("HH", Locale.getDefault())

        val eventId = "android_dev_api_error"
        val hours = "hours_${dateFormat.format(cal.time)}"

        googleAnalyticsSender.sendEvent(eventId, hours, label, false)
        val paramBundle = Bundle()
        paramBundle.putString(hours, label)
        firebaseAnalytics.logEvent(eventId, paramBundle)
    }

    /**
     * Uses the same hourly bucketing as sendAPIErrorEvent under a separate event id.
     */
    fun sendWEBErrorEvent(label: String) {
        DevLog.v("GAFabricAnalytics sendWEBErrorEvent >> $label")
        val cal = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("HH", Locale.getDefault())

        val eventId = "android_dev_web_error"
        val hours = "hours_${dateFormat.format(cal.time)}"

        googleAnalyticsSender.sendEvent(eventId, hours, label, false)
        val paramBundle = Bundle()
        paramBundle.putString(hours, label)
        firebaseAnalytics.logEvent(eventId, paramBundle)
    }

    /**
     * Unlike the other senders, the DevLog line shows only event and not action.
     */
    fun sendTimeoutEvent(action: String, event: String) {
        DevLog.v("GAFabricAnalytics sendTimeoutEvent >> $event")
        val eventId = "android_dev_timeout"

        googleAnalyticsSender.sendEvent(eventId, action, event, false)
        val paramBundle = Bundle()
        paramBundle.putString(action, event)
        firebaseAnalytics.logEvent(eventId, paramBundle)
    }

    fun flurryLogEvent(key: String, vararg params: Pair<String, String>) {
    }

    fun sendFlurryEvent(key: String, usedTimeInMillis: Long) {
        DevLog.v("GAFabricAnalytics sendFlurryEvent >> $key $usedTimeInMillis")
        // Wraps the duration in milliseconds as a "time" pair, so 1500 becomes ("time", "1500").
        flurryLogEvent(key, Pair("time",usedTimeInMillis.toString()))
    }
}
