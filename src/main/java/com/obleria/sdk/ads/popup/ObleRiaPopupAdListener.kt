/*
 * Popup ad callbacks with empty defaults, so implementers override only the ones they need.
 */
package com.obleria.sdk.ads.popup

interface ObleRiaPopupAdListener {
    open fun onLeftButtonClicked() {}
    open fun onRightButtonClicked() {}
    open fun onFailedToShow() {}
}
