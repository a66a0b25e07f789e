/*
 * Holds an ad size in density-independent pixels and converts it to device pixels on demand. The
 * public constructor takes dp values directly, while the internal one derives dp from a creative
 * image's pixel size and the screen density.
 */
package com.obleria.sdk.ads

import android.content.Context
import android.util.TypedValue
import com.obleria.sdk.model.response.ObleRiaResponse

class ObleRiaAdSize {
    var width: Int = 0
        private set
    var height: Int = 0
        private set

    constructor(width: Int, height: Int) {
        // Zero is accepted; only negative values are rejected.
        if (width < 0 || height < 0) throw IllegalArgumentException("width and height should be positive integer")
        this.width = width
        this.height = height
    }

    internal constructor(context: Context, resource: ObleRiaResponse.Creative.ImageInfo) {
        // Pixels are divided by density and truncated, e.g. 301 px at density 2.0 gives 150 dp.
        this.width = (resource.width / context.resources.displayMetrics.density).toInt()
        this.height = (resource.height / context.resources.displayMetrics.density).toInt()
    }

    /**
     * Multiplies dp by density and truncates, e.g. 150 dp at density 2.0 gives 300 px, so a size
     * from the internal constructor may come back slightly smaller than the source image.
     */
    fun getHeightInPixels(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.height.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    fun getWidthInPixels(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.width.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }


    companion object {

    }
}
