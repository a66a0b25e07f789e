/*
 * Holds native-ad settings: the video options and whether image assets should be returned as URLs.
 * The public no-argument constructor keeps the defaults, default video options and a false URL
 * flag, while Builder is the only path to other values through the private constructor.
 */
package com.obleria.sdk.ads

class ObleRiaNativeAdOptions {
    var obleRiaVideoOptions = ObleRiaVideoOptions.Builder().build()
        private set

    private var shouldReturnUrlsForImageAssets = false

    constructor()

    private constructor(
        obleRiaVideoOptions: ObleRiaVideoOptions,
        shouldReturnUrlsForImageAssets: Boolean
    ) {
        this.obleRiaVideoOptions = obleRiaVideoOptions
        this.shouldReturnUrlsForImageAssets = shouldReturnUrlsForImageAssets
    }

    fun shouldReturnUrlsForImageAssets(): Boolean {
        return shouldReturnUrlsForImageAssets
    }


    /**
     * Starts from the same defaults as the no-argument constructor, so build() without any setter
     * call gives an equivalent object.
     */
    class Builder {
        private var shouldReturnUrls = false
        private var obleRiaVideoOptions = ObleRiaVideoOptions.Builder().build()

        fun setReturnUrlsForImageAssets(shouldReturnUrls: Boolean): Builder {
            this.shouldReturnUrls = shouldReturnUrls
            return this
        }

        fun setVideoOptions(obleRiaVideoOptions: ObleRiaVideoOptions): Builder {
            this.obleRiaVideoOptions = obleRiaVideoOptions
            return this
        }

        fun build(): ObleRiaNativeAdOptions {
            return ObleRiaNativeAdOptions(obleRiaVideoOptions, shouldReturnUrls)
        }
    }
}
