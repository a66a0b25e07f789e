// Stand-in for firebase-config (com.google.firebase:firebase-config, not served): settings, defaults from an XML
// resource (<defaultsMap><entry><key/><value/></entry></defaultsMap>), fetchAndActivate and values. No back end: a
// fetch brings what a test hands `fetched` (activated over the defaults), or fails with `fetchFailure`.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig(private val context: Context) {
    private val values = HashMap<String, String>()
    private val active = HashMap<String, String>()

    /** What the console holds: the values the next fetches bring, or the failure they end in. */
    var fetched: Map<String, String> = emptyMap()
    var fetchFailure: Exception? = null
    var configSettings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) values[key!!] = value ?: ""
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
        } finally {
            parser.close()
        }
        return Tasks.forResult(null)
    }

    /** The fetched values become the active ones; true when that changed any. */
    fun fetchAndActivate(): Task<Boolean> {
        // The minimum fetch interval set in configSettings is never consulted, so every call
        // fetches anew; the public library serves cached values within that interval.
        fetchFailure?.let { return Tasks.forException(it) }
        val changed = active != fetched
        active.clear()
        active.putAll(fetched)
        return Tasks.forResult(changed)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(active[key] ?: values[key] ?: "")
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
}

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
