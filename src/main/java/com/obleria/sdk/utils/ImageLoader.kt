/*
 * Fetches an image by URL and wraps the bitmap with the given context's resources. Both steps run
 * on the IO dispatcher, and every failure becomes null.
 */
package com.obleria.sdk.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.net.URL
import kotlinx.coroutines.withContext

internal object ImageLoader {
    /**
     * Downloads on the IO dispatcher; null when the URL can't be read or isn't an image.
     */
    suspend fun loadDrawableFromUrl(context: Context, url: String?): Drawable? = withContext(CoroutineModule.ioDisPatcher) {
        try {
            // A null url fails inside URL() and lands in the catch, and use closes the stream on
            // every path.
            URL(url).openStream().use { stream ->
                BitmapFactory.decodeStream(stream)?.let { BitmapDrawable(context.resources, it) }
            }
        } catch (e: Exception) {
            null
        }
    }
}
