/*
 * Holds video playback preferences: whether playback starts muted, a play-condition string and
 * whether custom controls are requested. Both the constructor and the Builder default to muted
 * start, the CUSTOM condition and controls requested, so omitting any value gives the same result
 * either way.
 */
package com.obleria.sdk.ads

class ObleRiaVideoOptions(
    val startMuted: Boolean = true,
    val playCondition: String = NEST_ADS_PLAY_CONDITION_CUSTOM,
    val customControlsRequested: Boolean = true,
) {

    class Builder {
        private var startMuted: Boolean = true
        private var playCondition: String = NEST_ADS_PLAY_CONDITION_CUSTOM
        private var customControlsRequested: Boolean =  true

        fun setStartMuted(startMuted: Boolean): Builder {
            this.startMuted = startMuted
            return this
        }

        /**
         * Any string is accepted as it is; no check against known conditions happens here.
         */
        fun setPlayCondition(playCondition: String): Builder {
            this.playCondition = playCondition
            return this
        }

        fun setCustomControlsRequested(customControlsRequested: Boolean): Builder {
            this.customControlsRequested = customControlsRequested
            return this
        }

        fun build(): ObleRiaVideoOptions {
            return ObleRiaVideoOptions(
                startMuted,
                playCondition,
                customControlsRequested
            )
        }
    }

    /**
     * The default play condition for both the constructor and the Builder.
     */
    companion object {
        const val NEST_ADS_PLAY_CONDITION_CUSTOM = "CUSTOM"
    }
}
