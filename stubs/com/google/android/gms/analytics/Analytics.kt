// Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics(-impl), not served):
// GoogleAnalytics.getInstance, newTracker, Tracker.setScreenName/send and HitBuilders. Nothing is sent over the
// network: each tracker keeps the hits it is given.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor(private val context: Context) {

    fun newTracker(trackingId: String) = Tracker(trackingId)

    /** A tracker configured by an XML resource is named after that resource. */
    fun newTracker(configResId: Int) = Tracker(context.resources.getResourceEntryName(configResId))

    companion object {
        private var instance: GoogleAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context) =
            instance ?: GoogleAnalytics(context.applicationContext).also { instance = it }
    }
}

class Tracker(val trackingId: String) {
    var currentScreen: String? = null
        private set
    val hits = ArrayList<Map<String, String>>()

    fun setScreenName(screenName: String?) {
        currentScreen = screenName
    }

    /** The hit is kept with the screen name set at the time it is sent. */
    fun send(params: Map<String, String>) {
        // Hits are only stored, where the library dispatches them and keys the screen name as &cd
        // rather than "screen".
        hits.add(currentScreen?.let { params + ("screen" to it) } ?: params)
    }
}

class HitBuilders {
    open class HitBuilder(type: String) {
        /**
         * Keys are plain names like "type", where the library uses measurement-protocol keys such
         * as &t and &ec.
         */
        protected val params = hashMapOf("type" to type)

        fun build(): Map<String, String> = HashMap(params)
    }

    class EventBuilder : HitBuilder("event") {
        fun setCategory(category: String) = apply { params["category"] = category }
        fun setAction(action: String) = apply { params["action"] = action }
        fun setLabel(label: String) = apply { params["label"] = label }
        fun setValue(value: Long) = apply { params["value"] = value.toString() }
    }

    class AppViewBuilder : HitBuilder("screenview")
}
