/*
 * Immutable pair of optional ad text and its landing URL, null by default.
 */
package com.obleria.sdk.ads.nativead

class ObleRiaTextWithMeta(
    val value: CharSequence? = null,
    val landingUrl: String? = null
)
