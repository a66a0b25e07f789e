// Stand-in for the Airbridge SDK facade (co.ab180.airbridge:sdk-android, not served; the vendored
// src/main/java/co/ab180/airbridge files stay out of the build). No network: it keeps the config, user, aliases,
// push token and tracked events in memory.
package co.ab180.airbridge

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import co.ab180.airbridge.event.StandardEventCategory

object Airbridge {
    var config: AirbridgeConfig? = null
        private set
    var isTrackingStarted = false
        private set
    private var currentUser = AirbridgeUser()
    val deviceAliases = HashMap<String, String>()
    val events = ArrayList<List<Any?>>()
    var pushToken: String? = null
        private set
    var webToken: String? = null
        private set

    @JvmStatic
    fun init(application: Application, config: AirbridgeConfig) {
        // The application is ignored here; the SDK registers with it on init.
        this.config = config
        if (config.isAutoStartTrackingEnabled) startTracking()
    }

    @JvmStatic
    fun startTracking() {
        isTrackingStarted = true
    }

    @JvmStatic
    fun getCurrentUser(): AirbridgeUser = currentUser

    private val deviceInfo = DeviceInfo()

    @JvmStatic
    fun getDeviceInfo(): DeviceInfo = deviceInfo

    /** The device's attribution id, made once per process. */
    class DeviceInfo {
        private val uuid = java.util.UUID.randomUUID().toString()

        fun getUUID(callback: AirbridgeCallback<String>) {
            callback.onSuccess(uuid)
            callback.onComplete()
        }
    }

    @JvmStatic
    fun expireUser() {
        currentUser = AirbridgeUser()
    }

    @JvmStatic
    fun setDeviceAlias(key: String, value: String) {
        deviceAliases[key] = value
    }

    @JvmStatic
    fun registerPushToken(token: String) {
        pushToken = token
    }

    @JvmStatic
    fun setJavascriptInterface(webView: WebView, webToken: String) {
        // The WebView is left untouched and only the token is kept; the SDK adds a JavaScript
        // interface to the WebView.
        this.webToken = webToken
    }

    /** Events before startTracking are dropped. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        category: StandardEventCategory,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) {
        if (isTrackingStarted) events.add(listOf(category, action, label, value, customAttributes, semanticAttributes))
    }

    /** No attribution server: the link in the intent is its own deeplink. */
    @JvmStatic
    fun getDeeplink(intent: Intent, callback: AirbridgeCallback<Uri>) {
        val uri = intent.data
        if (uri != null) callback.onSuccess(uri) else callback.onFailure(IllegalArgumentException("no deeplink in the intent"))
        callback.onComplete()
    }
}
