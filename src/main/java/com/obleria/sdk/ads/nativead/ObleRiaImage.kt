/*
 * Abstract holder that subclasses fill with an ad image's drawable, landing URL, size and URI.
 */
package com.obleria.sdk.ads.nativead

import android.graphics.drawable.Drawable

abstract class ObleRiaImage {
    abstract val drawable: Drawable?
    abstract val landingUrl: String?
    abstract val width: Int
    abstract val height: Int
    abstract val uri: String?
}
