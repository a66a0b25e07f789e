// Stand-in for the Airbridge SDK's event.StandardEventCategory (not served): the category the app sends.
package co.ab180.airbridge.event

enum class StandardEventCategory {
    SIGN_IN
}
