/*
 * Configures Glide's image caches when Glide builds its instance: a disk cache of diskCacheSize
 * bytes in a folder named "cache", and an in-memory LruResourceCache sized from the heap limit
 * that is read when this module is created.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class CustomGlideApp : AppGlideModule() {

    /**
     * This is the heap ceiling in kilobytes. Dividing before toInt keeps large byte counts within
     * Int range.
     */
    private val maxMemoryKb = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    /**
     * This is one eighth of maxMemoryKb. For example, 262144 gives 32768, which is converted
     * to bytes for LruResourceCache.
     */
    private val cacheMemorySize = maxMemoryKb / 8
    // 100 MB
    private val diskCacheSize = 104857600

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        DevLog.i("DISK_CACHE_SIZE : [ $diskCacheSize ] ")

        DevLog.i("maxMemory : [ $maxMemoryKb ] cacheMemorySize : [ $cacheMemorySize ]")

        // cacheMemorySize is in kilobytes, so it is widened to Long before it is multiplied back
        // to bytes. For example, 32768 becomes 33554432.
        builder
            .setDiskCache(ExternalPreferredCacheDiskCacheFactory(context,"cache", diskCacheSize.toLong()))
            .setMemoryCache(LruResourceCache(cacheMemorySize.toLong() * 1024))
    }

    override fun isManifestParsingEnabled(): Boolean {
        return super.isManifestParsingEnabled()
    }
}
