/*
 * Ad event callbacks with empty default bodies, so a subclass overrides only the events it needs.
 */
package com.obleria.sdk.ads

import com.obleria.sdk.model.error.ObleRiaAdError

abstract class ObleRiaAdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: ObleRiaAdError) {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
}
