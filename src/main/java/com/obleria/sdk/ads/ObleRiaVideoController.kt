/*
 * Relays playback commands from the app to a registered observer that drives the player. Play,
 * pause, stop, replay, mute and close reach the observer only when custom controls are enabled;
 * otherwise they do nothing. The observer is attached with setObserver and detached by
 * removeObserver or by setting videoLifecycleCallbacks to null. The mute state reported by isMuted
 * starts from the media response and changes only through mute().
 */
package com.obleria.sdk.ads

import android.util.Log
import com.obleria.sdk.listener.VideoControllerObserver
import com.obleria.sdk.model.MediaContentResponse

class ObleRiaVideoController {
    private var customControlsEnabled: Boolean = false

    /**
     * Setting callbacks to null also drops the observer, which stops all later commands from
     * reaching the player until setObserver is called again.
     */
    var videoLifecycleCallbacks: VideoLifecycleCallbacks? = null
        set(value) {
            field = value
            if (value == null) {
                observer = null
            }
        }

    private var observer: VideoControllerObserver? = null
    /**
     * Backing value for isMuted; set from the response at construction and by mute().
     */
    internal var _isMuted: Boolean = false
    internal var mediaContentResponse: MediaContentResponse? = null
    private var muted: Boolean = false

    constructor()

    val isMuted: Boolean
        get() = _isMuted

    /**
     * The starting mute state comes from the response's startedMuted flag.
     */
    constructor(isCustomControlsEnabled: Boolean = false, mediaContentResponse: MediaContentResponse) {
        this.customControlsEnabled = isCustomControlsEnabled
        this.mediaContentResponse = mediaContentResponse
        this._isMuted = mediaContentResponse.startedMuted
    }

    private fun notifyClose() {
        observer?.onClose()
    }

    private fun notifyMute(mute: Boolean) {
        observer?.onMute(mute)
    }

    private fun notifyPause() {
        observer?.onPause()
    }

    private fun notifyPlay() {
        observer?.onPlay()
    }

    private fun notifyReplay() {
        observer?.onReplay()
    }

    private fun notifyStop() {
        observer?.onStop()
    }

    internal fun close() {
        if (customControlsEnabled) {
            notifyClose()
        }
    }

    /**
     * False when no media response is attached, such as after the no-argument constructor.
     */
    fun hasVideoContent(): Boolean {
        return mediaContentResponse?.hasVideoContent() ?: false
    }

    fun isCustomControlsEnabled(): Boolean {
        return customControlsEnabled
    }

    internal fun setCustomControlsEnabled(enabled: Boolean) {
        this.customControlsEnabled = enabled
    }

    /**
     * When custom controls are disabled the call is ignored and isMuted keeps its old value.
     */
    fun mute(muted: Boolean) {
        if (customControlsEnabled) {
            this._isMuted = muted
            notifyMute(muted)
        }
    }

    fun pause() {
        if (customControlsEnabled) {
            notifyPause()
        }
    }

    fun play() {
        if (customControlsEnabled) {
            notifyPlay()
        }
    }

    internal fun removeObserver() {
        observer = null
    }

    fun replay() {
        if (customControlsEnabled) {
            notifyReplay()
        }
    }

    /**
     * Writes the separate muted field, which isMuted does not read.
     */
    internal fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    internal fun setObserver(observer: VideoControllerObserver) {
        this.observer = observer
    }

    fun stop() {
        if (customControlsEnabled) {
            notifyStop()
        }
    }


    /**
     * Default implementations only write a debug log line, so subclasses override just the events
     * they handle.
     */
    abstract class VideoLifecycleCallbacks {


        open fun onVideoEnd() {
            Log.d("VideoLifecycleCallbacks", "onVideoEnd")
        }


        open fun onVideoMute(muted: Boolean) {
            Log.d("VideoLifecycleCallbacks", "onVideoMute")
        }


        open fun onVideoPause() {
            Log.d("VideoLifecycleCallbacks", "onVideoPause")
        }


        open fun onVideoPlay() {
            Log.d("VideoLifecycleCallbacks", "onVideoPlay")
        }


        open fun onVideoSeekProcessed(current: Long) {
            Log.d("VideoLifecycleCallbacks", "onVideoSeekProcessed : $current")
        }


        open fun onVideoStart() {
            Log.d("VideoLifecycleCallbacks", "onVideoStart")
        }

        companion object
    }
}
