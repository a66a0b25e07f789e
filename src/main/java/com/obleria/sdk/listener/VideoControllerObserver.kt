package com.obleria.sdk.listener

/**
 * Subclasses report player state through isMuted and currentTime and receive playback control
 * callbacks.
 */
abstract class VideoControllerObserver {

    abstract val isMuted: Boolean

    abstract val currentTime: Float

    abstract fun onPlay()

    abstract fun onPause()

    abstract fun onStop()

    abstract fun onMute(mute: Boolean)

    abstract fun onClose()

    abstract fun onReplay()

}
