/*
 * Contract through which a video player reports playback actions and exposes its mute state and
 * current time.
 */
package com.obleria.sdk.listener

interface VideoControllerObserver {

    fun isMuted(): Boolean

    fun getCurrentTime(): Float

    abstract fun onPlay()

    abstract fun onPause()

    abstract fun onStop()

    abstract fun onMute(mute: Boolean)

    abstract fun onClose()

    abstract fun onReplay()

}
