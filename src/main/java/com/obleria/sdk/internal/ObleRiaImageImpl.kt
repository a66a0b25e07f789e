/*
 * Internal, read-only ObleRiaImage that holds one creative image's uri, drawable, width, height
 * and landing URL.
 */
package com.obleria.sdk.internal

import android.graphics.drawable.Drawable
import com.obleria.sdk.ads.nativead.ObleRiaImage

internal class ObleRiaImageImpl(
    override val uri: String?,
    override val drawable: Drawable?,
    override val width: Int,
    override val height: Int,
    override val landingUrl: String?,
) : ObleRiaImage()
