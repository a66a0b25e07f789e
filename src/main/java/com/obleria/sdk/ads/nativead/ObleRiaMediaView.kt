/*
 * Plays a video ad with ExoPlayer inside this FrameLayout and reports playback to tracking logs
 * and to the controller's lifecycle callbacks. Assigning mediaContent starts setup:
 * applyMediaContentResponse takes the first media file, registers the controller observer and the
 * host lifecycle observer, and startPlayer builds a fresh player. Playback then starts or stops on
 * visibility changes, host lifecycle events and controller commands. A Player.Listener turns
 * playing, paused and ended transitions into tracking events. While playing, a coroutine reports
 * progress on a 300 ms grid and stores the position on the content model, and later starts seek
 * back to that position.
 */
package com.obleria.sdk.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.obleria.sdk.R
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.ads.ObleRiaMediaContent
import com.obleria.sdk.ads.ObleRiaVideoController
import com.obleria.sdk.enums.TrackingEventType
import com.obleria.sdk.internal.ObleRiaVastModel
import com.obleria.sdk.listener.VideoControllerObserver
import com.obleria.sdk.log.TrackingLog
import com.obleria.sdk.model.MediaContentResponse
import com.obleria.sdk.model.NestMediaFile
import com.obleria.sdk.utils.CoroutineModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Represents view of Ads Video content player with Controller widget.
 */
class ObleRiaMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * Every assignment runs applyMediaContentResponse again. A response that differs from the
     * stored one, including null, resets the view before any new setup.
     */
    var mediaContent: ObleRiaMediaContent? = null
        set(mediaContent) {
            field = mediaContent
            applyMediaContentResponse(mediaContent?.videoController?.mediaContentResponse)
        }

    /**
     * The response that tracking events, progress and the impression are sent against. It is
     * copied from the controller during setup.
     */
    private var mediaContentResponse: MediaContentResponse? = null
    /**
     * Kept so onRenderedFirstFrame can size the view from the file's width and height.
     */
    private var mediaFile: NestMediaFile? = null
    /**
     * Cached after the first lookup by id. mPlayer reads the current player from this view.
     */
    private var playerView: PlayerView? = null
    private var videoController: ObleRiaVideoController? = null
    /**
     * The progress-reporting coroutine. It is cancelled on pause, on end, on release and before a
     * new player is built.
     */
    private var playbackJob: Job? = null
    private var muted = false
    /**
     * Set on the first rendered frame that has known dimensions. resetView does not clear it.
     */
    private var layoutApplied = false
    /**
     * Cleared only when a different response is applied, so the impression goes out once per
     * response.
     */
    private var impressionSent = false

    init {
        // The inflated layout holds the PlayerView that applyMediaContentResponse later finds by
        // id.
        inflate(context, R.layout.obleria_player_view, this)
        muted = true
    }

    private fun resetView() {
        // This also detaches the PlayerView. Setup adds it back only when it has no parent.
        removeAllViews()
        releaseResources()
    }

    private fun releaseResources() {
        // Progress reporting is cancelled first so the loop stops reading from the player that is
        // about to be released.
        playbackJob?.cancel()
        releasePlayer()
        mLifecycle?.removeObserver(lifecycleEventObserver)
        videoController?.removeObserver()
        // CLOSE is sent on every release, whether it comes from a close command, a detach or
        // ON_DESTROY.
        sendTrackingEvent(TrackingEventType.CLOSE)
    }

    private fun sendTrackingEvent(eventType: TrackingEventType) {
        // START fires both the start and play callbacks. Events without a callback, such as
        // CREATIVE_VIEW, CLOSE and REWIND, still reach TrackingLog.
        when (eventType) {
            TrackingEventType.START -> {
                videoLifecycleCallbacks?.onVideoStart()
                videoLifecycleCallbacks?.onVideoPlay()
            }

            TrackingEventType.RESUME -> {
                videoLifecycleCallbacks?.onVideoPlay()
            }

            TrackingEventType.PAUSE -> {
                videoLifecycleCallbacks?.onVideoPause()
            }

            TrackingEventType.COMPLETE -> {
                videoLifecycleCallbacks?.onVideoEnd()
            }

            TrackingEventType.MUTE -> {
                videoLifecycleCallbacks?.onVideoMute(true)
            }

            TrackingEventType.UNMUTE -> {
                videoLifecycleCallbacks?.onVideoMute(false)
            }

            else -> {}
        }
        TrackingLog.sendVideoTrackingEvent(mediaContentResponse, eventType)
    }

    private fun sendProgressEvent(currentPlaybackDelay: Long, duration: Long) {
        TrackingLog.sendVideoProgressTrackingEvent(mediaContentResponse, currentPlaybackDelay, duration)
    }

    /**
     * Null unless the view's context is a LifecycleOwner. In that case host pause and destroy
     * events are not observed.
     */
    private val mLifecycle: Lifecycle? by lazy {
        (context as? LifecycleOwner)?.lifecycle
    }

    private val lifecycleEventObserver by lazy {
        LifecycleEventObserver{ _, event ->
            when (event) {
                // This only pauses. Playback resumes later through a visibility change or the
                // controller's onPlay.
                Lifecycle.Event.ON_PAUSE,
                Lifecycle.Event.ON_STOP -> {
                    pausePlayback()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    releaseResources()
                }
                else -> {}
            }
        }
    }

    private fun pausePlayback() {
        mPlayer?.pause()
    }

    private fun resumePlayback() {
        mPlayer?.apply {
            // Playback resumes from the time stored on the content model, which requires
            // mediaContent to be a ObleRiaVastModel.
            seekTo((mediaContent as ObleRiaVastModel)._currentTime.get())
            play()
        }
    }

    private fun startPlayback() {
        // This seeks and prepares but does not call play. Whether playback starts depends on
        // playWhenReady.
        mPlayer?.apply {
            seekTo((mediaContent as ObleRiaVastModel)._currentTime.get())
            prepare()
        }
        if (!impressionSent && mediaContentResponse != null) {
            impressionSent = true
            TrackingLog.sendVideoImpressionUrl(mediaContentResponse)
        }
    }

    private val playerListener by lazy {
        object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    // A position of exactly 0 marks a first start. Any other position counts as a
                    // resume.
                    sendTrackingEvent(if (mPlayer?.currentPosition == 0L) TrackingEventType.START else TrackingEventType.RESUME)
                    playbackJob = CoroutineModule.coroutineScope.launch {
                        while (isActive) {
                            delay(PROGRESS_DURATION)
                            withContext(CoroutineModule.mainDisPatcher) {
                                // Snaps reports to the next 300 ms step. For example, at 1000 ms
                                // the remainder is 100, so the loop waits 200 ms and reports 1200.
                                val currentPlaybackDelay = mPlayer?.currentPosition!!
                                val remainder = currentPlaybackDelay % PROGRESS_DURATION
                                val callbackDelay = PROGRESS_DURATION - remainder
                                if (remainder != 0L) {
                                    delay(callbackDelay)
                                }
                                val matchedEventTime = currentPlaybackDelay + callbackDelay
                                val duration = mPlayer?.duration
                                when {
                                    // An unknown duration is negative in ExoPlayer, so that tick
                                    // reports nothing.
                                    duration != null && duration >= 0L -> {
                                        (mediaContent as ObleRiaVastModel).updateCurrentTime(currentPlaybackDelay)
                                        videoLifecycleCallbacks?.onVideoSeekProcessed(matchedEventTime)
                                        sendProgressEvent(matchedEventTime, duration)
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                } else {
                    // Any change to not playing, including reaching the end, sends PAUSE. At the
                    // end, PAUSE therefore comes before the delayed COMPLETE.
                    playbackJob?.cancel()
                    playbackJob = null
                    sendTrackingEvent(TrackingEventType.PAUSE)
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    playbackJob?.cancel()
                    // Runs on the main dispatcher because the player is read here. The final
                    // progress report uses the full duration.
                    CoroutineModule.coroutineScope.launch(CoroutineModule.mainDisPatcher) {
                        mPlayer?.apply {
                            sendProgressEvent(duration, duration)
                            videoLifecycleCallbacks?.onVideoSeekProcessed(duration)
                            (mediaContent as ObleRiaVastModel).updateCurrentTime(duration)
                        }
                        // COMPLETE goes out 100 ms after the final seek callback.
                        delay(SEEK_SYNC_DELAY)
                        sendTrackingEvent(TrackingEventType.COMPLETE)
                    }
                }
            }

            override fun onRenderedFirstFrame() {
                if (!layoutApplied && mediaFile?.width != null && mediaFile?.height != null) {
                    layoutApplied = true
                    sendTrackingEvent(TrackingEventType.CREATIVE_VIEW)
                    val width = mediaFile?.width
                    val height = mediaFile?.height
                    val displayWidth = resources.displayMetrics.widthPixels
                    // For landscape video the height is forced to 16:9. A 1080 px display gives
                    // 607. Otherwise the height keeps the file's aspect: 720x1280 on a 1080 px
                    // display gives 1920.
                    val displayHeight = if (width!! > height!!) {
                        // landscape video
                        displayWidth * 9 / 16
                    } else {
                        height * displayWidth / width
                    }

                    layoutParams = layoutParams.apply {
                        this.width = displayWidth
                        this.height = displayHeight
                    }
                    // The PlayerView wraps its content inside the resized frame.
                    playerView?.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }

    /**
     * Receives commands from the video controller and answers its queries.
     */
    private val videoControllerObserver = object : VideoControllerObserver {
        override fun onMute(mute: Boolean) {
            setMute(mute)
        }

        override fun isMuted(): Boolean {
            return muted
        }

        override fun onPlay() {
            resumePlayback()
        }

        override fun onPause() {
            pausePlayback()
        }

        override fun onStop() {
            stopPlayback()
        }

        override fun onClose() {
            resetView()
        }

        // Rounds the position up to the next 300 ms step, caps it at the duration, and uses
        // integer seconds. For example, 1000 ms becomes 1200, then 1, then 1.0.
        override fun getCurrentTime(): Float {
            val currentPlaybackDelay = mPlayer?.currentPosition!!
            if (currentPlaybackDelay == 0L) {
                return 0F
            }
            val remainder = PROGRESS_DURATION - (currentPlaybackDelay % PROGRESS_DURATION)
            val matchedEventTime = currentPlaybackDelay + remainder
            return minOf(matchedEventTime, mPlayer?.duration!!).div(1000).toFloat()
        }

        override fun onReplay() {
            replayVideo()
        }
    }

    private val mPlayer: Player?
        get() = playerView?.player

    private val videoLifecycleCallbacks: ObleRiaVideoController.VideoLifecycleCallbacks?
        get() = videoController?.videoLifecycleCallbacks

    /**
     * Sends REWIND. When playing resumes at position 0, the listener reports START again.
     */
    private fun replayVideo() {
        mPlayer?.apply {
            seekTo(0L)
            videoLifecycleCallbacks?.onVideoSeekProcessed(0)
            playWhenReady = true
        }
        sendTrackingEvent(TrackingEventType.REWIND)
    }

    /**
     * The old player is released before a new one is built. The listener and media item are
     * attached only when the file has a URL.
     */
    private fun startPlayer(mediaFile: NestMediaFile, playCondition: String, isMute: Boolean) {
        this.mediaFile = mediaFile
        playbackJob?.cancel()
        releasePlayer()
        playerView?.also { playerView ->
            val player = ExoPlayer.Builder(context).build()
            mediaFile.url?.let { url ->
                player.setMediaItem(MediaItem.fromUri(url))
                player.addListener(playerListener)
            }

            // The mute state comes from the controller and becomes volume 0 or 1.
            muted = isMute
            player.volume = if (isMute) 0F else 1F
            player.playWhenReady = shouldPlayWhenReady(playCondition)
            playerView.player = player
        }
    }

    private fun shouldPlayWhenReady(playCondition: String): Boolean {
        return when (playCondition) {
            "CUSTOM" -> false
            else -> false
        }
    }

    /**
     * Resets the stored time so the next start or resume begins at 0. No tracking event is sent.
     */
    private fun stopPlayback() {
        (mediaContent as ObleRiaVastModel).updateCurrentTime(0)
        mPlayer?.apply {
            seekTo(0)
            videoLifecycleCallbacks?.onVideoSeekProcessed(0)
            playWhenReady = false
        }
    }

    /**
     * Sends MUTE or UNMUTE on every call, even when the state does not change.
     */
    private fun setMute(isMute: Boolean) {
        muted = isMute
        mPlayer?.volume = if (muted) 0f else 1f
        sendTrackingEvent(if (isMute) TrackingEventType.MUTE else TrackingEventType.UNMUTE)
    }

    private fun releasePlayer() {
        // The listener is removed before release so the released player delivers no more
        // callbacks.
        mPlayer?.removeListener(playerListener)
        mPlayer?.release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseResources()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            // Before a player exists, only the impression logic here can act, and only once a
            // response is stored.
            startPlayback()
        } else {
            pausePlayback()
        }
    }

    private fun applyMediaContentResponse(mediaContentResponse: MediaContentResponse?) {
        try {
            // Responses are compared with equals. Applying the same response again does not reset
            // the view or the impression flag.
            if (this@ObleRiaMediaView.mediaContentResponse != null && this@ObleRiaMediaView.mediaContentResponse != mediaContentResponse) {
                resetView()
                impressionSent = false
            }

            // Only the first media file is used. With no files, setup is skipped.
            mediaContentResponse?.mediaFiles?.firstOrNull()?.let { mediaFile ->
                mLifecycle?.addObserver(lifecycleEventObserver)
                val playerView = this@ObleRiaMediaView.playerView ?: findViewById<PlayerView>(R.id.obleria_player_view)!!
                // A file without dimensions stops setup after the lifecycle observer is added but
                // before the player is built.
                if (mediaFile.width == null || mediaFile.height == null) {
                    return
                }
                if (playerView.parent == null) {
                    addView(playerView)
                }

                this@ObleRiaMediaView.playerView = playerView
                mediaContent?.videoController?.setObserver(videoControllerObserver)
                videoController = mediaContent?.videoController
                this@ObleRiaMediaView.mediaContentResponse = mediaContent?.videoController?.mediaContentResponse

                startPlayer(
                    mediaFile = mediaFile,
                    playCondition = mediaContentResponse.obleRiaVideoOptions.playCondition,
                    isMute = mediaContent?.videoController?.isMuted!!
                )
            }
        } catch (e: Exception) {
            // Failures go to the global handler together with the stored response's action log.
            ObleRia.globalExceptionHandler?.caughtException(e, this@ObleRiaMediaView.mediaContentResponse?.actionLog)
        }
    }

    companion object {
        /**
         * The grid in milliseconds that progress reports and getCurrentTime round to.
         */
        private const val PROGRESS_DURATION = 300L
        private const val SEEK_SYNC_DELAY = 100L
    }

}
