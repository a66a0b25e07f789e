// Stand-in for the Airbridge SDK's AirbridgeConfig and its Builder (not served): the setters the app calls.
package co.ab180.airbridge

class AirbridgeConfig private constructor(
    val name: String,
    val token: String,
    val isAutoStartTrackingEnabled: Boolean,
    val sessionTimeoutSeconds: Long,
    val isFacebookDeferredAppLinkEnabled: Boolean
) {
    class Builder(private val name: String, private val token: String) {
        private var autoStartTracking = true
        private var sessionTimeoutSeconds = 300L
        private var facebookDeferredAppLink = false

        fun setAutoStartTrackingEnabled(enabled: Boolean) = apply { autoStartTracking = enabled }
        fun setSessionTimeoutSeconds(seconds: Long) = apply { sessionTimeoutSeconds = seconds }
        fun setFacebookDeferredAppLinkEnabled(enabled: Boolean) = apply { facebookDeferredAppLink = enabled }
        fun build() = AirbridgeConfig(name, token, autoStartTracking, sessionTimeoutSeconds, facebookDeferredAppLink)
    }
}
