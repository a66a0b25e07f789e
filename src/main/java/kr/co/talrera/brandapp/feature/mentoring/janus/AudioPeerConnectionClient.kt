/*
 * Manages audio-only WebRTC peer connections, one JanusConnection per BigInteger handle id, stored
 * in a ConcurrentHashMap. Callers first call createPeerConnectionFactory, which stores parameters
 * and the event sink and queues factory setup. createPeerConnection then builds the offering
 * connection with a local audio track, and subscriberHandleRemoteJsep builds answering connections
 * from a remote offer. Factory setup, connection creation, SDP steps and closing are posted to one
 * single-thread executor in the companion object, so they run in call order and the factory exists
 * before later steps use it. SDPObserver and PeerConnectionObserver turn WebRTC callbacks into
 * PeerConnectionEvents calls, and reportError forwards only the first error until the flag is
 * reset.
 */
package kr.co.talrera.brandapp.feature.mentoring.janus

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.StatsObserver
import org.webrtc.StatsReport
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.voiceengine.WebRtcAudioManager
import org.webrtc.voiceengine.WebRtcAudioUtils

/**
 * Some state is per instance: the factory, constraints, local track and timer. The executor,
 * events and errorReported live in the companion and are shared by every instance, so constructing
 * a second client replaces the executor that the first one's observers post to.
 */
class AudioPeerConnectionClient {

    /**
     * Built on the executor by initPeerConnectionFactory and disposed by closeInternal. It is null
     * in between, and createPeerConnectionWithTracks then returns early.
     */
    private var peerConnectionFactory: PeerConnectionFactory? = null
    /**
     * Holds one JanusConnection per handle id. put replaces an earlier entry with the same id
     * without disposing it. closeHandleId removes entries, while closeInternal only disposes their
     * contents.
     */
    private var connections: ConcurrentHashMap<BigInteger, JanusConnection>? = null
    /**
     * Read by the factory builder in initPeerConnectionFactory, so it must be set before that
     * queued task runs; closeInternal clears it.
     */
    private var factoryOptions: PeerConnectionFactory.Options? = null
    /**
     * Holds only the most recently created source, because each createAudioTrack call overwrites
     * it; getAudioTrackState reads its state.
     */
    private var audioSource: AudioSource? = null
    /**
     * Created anew by each createPeerConnectionFactory call; once cancelled, a java.util.Timer
     * accepts no new tasks.
     */
    private var statsTimer: Timer? = null

    /**
     * Replaced on each createPeerConnectionWithTracks call, so only the latest publisher stream is
     * referenced.
     */
    private var localMediaStream: MediaStream? = null
    private var localAudioTrack: AudioTrack? = null

    /**
     * JavaAudioDeviceModule.builder needs this, so it is assigned before createJavaAudioDevice is
     * called.
     */
    private var context: Context? = null
    /**
     * All three constraint sets are rebuilt by createMediaConstraints on every
     * createPeerConnection. Until then they are null, and createOffer and
     * subscriberHandleRemoteJsep pass sdpConstraints unchanged.
     */
    private var pcConstraints: MediaConstraints? = null
    private var audioConstraints: MediaConstraints? = null
    private var sdpConstraints: MediaConstraints? = null
    /**
     * Applied to each new local track in createAudioTrack. createPeerConnectionFactory sets it to
     * true and setAudioEnabled changes it.
     */
    private var audioEnabled = false

    /**
     * Set by createPeerConnectionFactory. createPeerConnection checks it for null to find out
     * whether that step was called, and initPeerConnectionFactory and createJavaAudioDevice
     * dereference it with !!.
     */
    private var peerConnectionParameters: PeerConnectionParameters? = null

    init {
        // The executor is companion state, so this assignment replaces it for every instance, not
        // just this one.
        executor = Executors.newSingleThreadScheduledExecutor()
        connections = ConcurrentHashMap<BigInteger, JanusConnection>()
    }

    /**
     * Shares its backing field with setPeerConnectionFactoryOptions. Either way, the value only
     * takes effect if it is set before the queued initPeerConnectionFactory builds the factory.
     */
    var options: PeerConnectionFactory.Options?
        get() = factoryOptions
        set(options) {
            this.factoryOptions = options
        }

    fun setPeerConnectionFactoryOptions(options: PeerConnectionFactory.Options?) {
        factoryOptions = options
    }

    /**
     * Runs on the executor through close, so it follows any offer or description work already
     * queued. Teardown order is: stats timer, each connection's peer connection and data channel,
     * audio source, factory, then the closed event and the tracer. statsTimer is dereferenced with
     * !!, so createPeerConnectionFactory must have run first. Map entries stay in place with their
     * fields set to null.
     */
    private fun closeInternal() {
        Log.i(TAG, "Closing peer connection.")
        statsTimer!!.cancel()

        if (connections != null && connections?.entries != null) {
            val iterator: Iterator<Map.Entry<BigInteger, JanusConnection>> =
                connections?.entries!!.iterator()
            while (iterator.hasNext()) {
                val entry: Map.Entry<BigInteger, JanusConnection> = iterator.next()
                // Setting the field to null after dispose makes later lookups such as createOffer
                // and collectStats see null and return.
                if (entry.value.peerConnection != null) {
                    entry.value.peerConnection?.dispose()
                    entry.value.peerConnection = null
                    Log.i(TAG, "Closing peer connectionMap.")
                }

                if (entry.value.dataChannel != null) {
                    // The observer is unregistered before dispose, so it is detached before the
                    // native channel is released.
                    entry.value.dataChannel?.unregisterObserver()
                    entry.value.dataChannel?.dispose()
                    entry.value.dataChannel = null
                    Log.i(TAG, "Closing peer getDataChannel.")
                }
            }
        }

        Log.i(TAG, "Closing audio source.")
        if (audioSource != null) {
            audioSource?.dispose()
            audioSource = null
        }

        Log.i(TAG, "Closing peer connection factory.")
        if (peerConnectionFactory != null) {
            // The factory is disposed only after the connections and audio source it created.
            peerConnectionFactory?.dispose()
            peerConnectionFactory = null
        }
        factoryOptions = null
        Log.i(TAG, "Closing peer connection done.")
        // Fired on the executor thread, before tracing stops.
        events?.onPeerConnectionClosed()
        // Stops the capture that initPeerConnectionFactory starts when tracing is on, then shuts
        // down the tracer enabled there.
        PeerConnectionFactory.stopInternalTracingCapture()
        PeerConnectionFactory.shutdownInternalTracer()
    }

    /**
     * Creates a new source from audioConstraints and a track with the fixed AUDIO_TRACK_ID,
     * overwriting audioSource and localAudioTrack. Returns null if the factory is null. The track
     * starts enabled or muted according to audioEnabled, so a setAudioEnabled(false) queued
     * earlier keeps the new track muted.
     */
    private fun createAudioTrack(): AudioTrack? {
        audioSource = peerConnectionFactory?.createAudioSource(audioConstraints)
        localAudioTrack = peerConnectionFactory?.createAudioTrack(AUDIO_TRACK_ID, audioSource)
        localAudioTrack?.setEnabled(audioEnabled)
        return localAudioTrack
    }

    /**
     * Builds the Java audio device module that is handed to the factory. Hardware echo
     * cancellation and noise suppression stay on unless the matching disableBuiltIn flag is set;
     * disableBuiltInAGC is not read here. Every record and playout error callback logs and calls
     * reportError, so only the first such error since the last reset reaches
     * onPeerConnectionError. The start and stop callbacks only log.
     */
    private fun createJavaAudioDevice(): AudioDeviceModule {
        // Enable/disable OpenSL ES playback.
        if (!peerConnectionParameters!!.useOpenSLES) {
            Log.w(TAG, "External OpenSLES ADM not implemented yet.")
        }

        // Set audio record error callbacks.
        val audioRecordErrorCallback: JavaAudioDeviceModule.AudioRecordErrorCallback =
            object : JavaAudioDeviceModule.AudioRecordErrorCallback {
                override fun onWebRtcAudioRecordInitError(errorMessage: String) {
                    Log.i(TAG, "onWebRtcAudioRecordInitError: $errorMessage")
                    reportError(errorMessage)
                }

                override fun onWebRtcAudioRecordStartError(
                    errorCode: JavaAudioDeviceModule.AudioRecordStartErrorCode,
                    errorMessage: String
                ) {
                    Log.i(TAG, "onWebRtcAudioRecordStartError: $errorCode. $errorMessage")
                    reportError(errorMessage)
                }

                @SuppressLint("LongLogTag")
                override fun onWebRtcAudioRecordError(errorMessage: String) {
                    Log.i(TAG, "onWebRtcAudioRecordError: $errorMessage")
                    reportError(errorMessage)
                }
            }

        // Set audio track callbacks.
        val audioTrackErrorCallback: JavaAudioDeviceModule.AudioTrackErrorCallback =
            object : JavaAudioDeviceModule.AudioTrackErrorCallback {
                override fun onWebRtcAudioTrackInitError(errorMessage: String) {
                    Log.i(TAG, "onWebRtcAudioTrackInitError: $errorMessage")
                    reportError(errorMessage)
                }

                override fun onWebRtcAudioTrackStartError(
                    errorCode: JavaAudioDeviceModule.AudioTrackStartErrorCode,
                    errorMessage: String
                ) {
                    Log.i(TAG, "onWebRtcAudioTrackStartError: $errorCode. $errorMessage")
                    reportError(errorMessage)
                }

                override fun onWebRtcAudioTrackError(errorMessage: String) {
                    Log.i(TAG, "onWebRtcAudioTrackError: $errorMessage")
                    reportError(errorMessage)
                }
            }

        // Set audio record state callbacks.
        val audioRecordStateCallback: JavaAudioDeviceModule.AudioRecordStateCallback =
            object : JavaAudioDeviceModule.AudioRecordStateCallback {
                override fun onWebRtcAudioRecordStart() {
                    Log.i(TAG, "Audio recording starts")
                }

                override fun onWebRtcAudioRecordStop() {
                    Log.i(TAG, "Audio recording stops")
                }
            }

        // Set audio track state callbacks.
        val audioTrackStateCallback: JavaAudioDeviceModule.AudioTrackStateCallback =
            object : JavaAudioDeviceModule.AudioTrackStateCallback {
                override fun onWebRtcAudioTrackStart() {
                    Log.i(TAG, "Audio playout starts")
                }

                override fun onWebRtcAudioTrackStop() {
                    Log.i(TAG, "Audio playout stops")
                }
            }

        // Set samples ready callbacks
        val samplesReadyCallback = JavaAudioDeviceModule.SamplesReadyCallback { audioSamples ->
        }

        // context must be assigned before this call; initPeerConnectionFactory sets it just before
        // calling this method.
        return JavaAudioDeviceModule.builder(context)
            .setUseHardwareAcousticEchoCanceler(!peerConnectionParameters!!.disableBuiltInAEC)
            .setUseHardwareNoiseSuppressor(!peerConnectionParameters!!.disableBuiltInNS)
            .setAudioRecordErrorCallback(audioRecordErrorCallback)
            .setAudioTrackErrorCallback(audioTrackErrorCallback)
            .setAudioRecordStateCallback(audioRecordStateCallback)
            .setAudioTrackStateCallback(audioTrackStateCallback)
            .setSamplesReadyCallback(samplesReadyCallback)
            .createAudioDeviceModule()
    }

    /**
     * Rebuilds all three constraint sets on each call, replacing the sets that later offers and
     * answers on earlier connections will read. Example: with noAudioProcessing true,
     * audioConstraints gets four mandatory false entries (echo cancellation, auto gain control,
     * high-pass filter and noise suppression). With false, it stays empty.
     */
    private fun createMediaConstraints() {
        // Create peer connection constraints.
        pcConstraints = MediaConstraints()
        // Added as optional rather than mandatory; it requests DTLS-SRTP key agreement.
        pcConstraints?.optional?.add(MediaConstraints.KeyValuePair(dtlsSrtpKeyAgreementKey, "true"))

        // Create audio constraints.
        audioConstraints = MediaConstraints()

        if (peerConnectionParameters?.noAudioProcessing == true) {
            Log.d(TAG, "Disabling audio processing")
            audioConstraints?.mandatory?.add(
                MediaConstraints.KeyValuePair(
                    echoCancellationKey,
                    "false"
                )
            )
            audioConstraints?.mandatory?.add(
                MediaConstraints.KeyValuePair(
                    autoGainControlKey,
                    "false"
                )
            )
            audioConstraints?.mandatory?.add(
                MediaConstraints.KeyValuePair(
                    highpassFilterKey,
                    "false"
                )
            )
            audioConstraints?.mandatory?.add(
                MediaConstraints.KeyValuePair(
                    noiseSuppressionKey,
                    "false"
                )
            )
        }

        // Create SDP constraints.
        sdpConstraints = MediaConstraints()
        // Every offer and answer asks to receive audio and declines video, which matches the
        // audio-only local tracks.
        sdpConstraints?.mandatory?.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        sdpConstraints?.mandatory?.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"))

    }

    /**
     * Creates one peer connection for handleId, wraps it in a JanusConnection with its own
     * observers, and stores it in connections, replacing any entry with that id. type true marks
     * the offering side and false the answering side; SDPObserver uses it to choose which event
     * fires. If the factory is null, the returned peer connection is null but the entry is still
     * stored.
     */
    private fun createPeerConnectionInternal(
        handleId: BigInteger,
        type: Boolean,
        iceInfoList: List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?
    ): PeerConnection? {
        Log.d(TAG, "Create peer connection.")
        val iceServers: MutableList<PeerConnection.IceServer> =
            ArrayList<PeerConnection.IceServer>()

        iceInfoList?.let {
            for (data in iceInfoList) {
                // An entry lacking urls, username or credential is skipped. Example: two entries,
                // one with a null credential, give a single IceServer. A null list, or one where
                // every entry is incomplete, gives an empty server list.
                if (data.urls != null && data.username != null && data.credential != null) {
                    val iceServer = PeerConnection.IceServer(data.urls, data.username, data.credential)
                    Log.i(
                        TAG, "IceServer Setting - urls : ${data.urls}," +
                                " username : ${data.username}"
                    )
                    iceServers.add(iceServer)
                }
            }
        }

        val rtcConfig: PeerConnection.RTCConfiguration = PeerConnection.RTCConfiguration(iceServers)

        // ALL permits every candidate type instead of restricting ICE to relay candidates.
        rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.ALL

        val pcObserver = PeerConnectionObserver()
        val sdpObserver = SDPObserver()
        val peerConnection =
            peerConnectionFactory?.createPeerConnection(rtcConfig, pcConstraints, pcObserver)
        val connection = JanusConnection()
        connection.handleId = handleId
        connection.audioSdpObserver = sdpObserver
        connection.peerConnection = peerConnection
        connection.type = type

        connections?.put(handleId, connection)

        // The observers copy fields from the connection, so setConnection must come after
        // peerConnection, audioSdpObserver, handleId and type are assigned above.
        pcObserver.setConnection(connection)
        sdpObserver.setConnection(connection)

        Log.d(TAG, "Peer connection created.")
        return peerConnection
    }

    /**
     * Runs on the executor, queued by createPeerConnectionFactory, so it precedes any connection
     * work queued after it. It applies audio-engine settings from peerConnectionParameters,
     * initializes WebRTC globally, then builds the factory with factoryOptions and a Java audio
     * device module. It also resets errorReported so a new session can report errors again.
     */
    private fun initPeerConnectionFactory(context: Context) {
        if (peerConnectionParameters?.tracing == true) {
            // Tracing writes a file at the external storage root; closeInternal stops the capture.
            PeerConnectionFactory.startInternalTracingCapture(
                Environment.getExternalStorageDirectory().absolutePath + File.separator
                        + "webrtc-trace.txt"
            )
        }

        Log.d(TAG, "Create peer connection factory. Use video: " + true)
        errorReported = false

        // Check preferred audio input and output modes.
        if (!peerConnectionParameters!!.useOpenSLES) {
            Log.d(TAG, "Disable OpenSL ES audio even if device supports it")
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true /* enable */)
        } else {
            Log.d(TAG, "Allow OpenSL ES audio if device supports it")
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false)
        }


        // Each disableBuiltIn flag selects the WebRTC software implementation instead of the
        // device's built-in effect. For example, disableBuiltInAEC true calls
        // setWebRtcBasedAcousticEchoCanceler(true).
        if (peerConnectionParameters?.disableBuiltInAEC == true) {
            Log.d(TAG, "Disable built-in AEC even if device supports it")
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)
        } else {
            Log.d(TAG, "Enable built-in AEC if device supports it")
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(false)
        }


        if (peerConnectionParameters?.disableBuiltInAGC == true) {
            Log.d(TAG, "Disable built-in AGC even if device supports it")
            WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true)
        } else {
            Log.d(TAG, "Enable built-in AGC if device supports it")
            WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(false)
        }

        if (peerConnectionParameters?.disableBuiltInNS == true) {
            Log.d(TAG, "Disable built-in NS even if device supports it")
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true)
        } else {
            Log.d(TAG, "Enable built-in NS if device supports it")
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(false)
        }

        // Create peer connection factory.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context)
                .setFieldTrials("")
                .setEnableInternalTracer(true)
                .createInitializationOptions()
        )

        factoryOptions?.let {
            Log.d(TAG, "Factory networkIgnoreMask option: " + it.networkIgnoreMask)
        }
        // Set before createJavaAudioDevice, whose builder reads the context field.
        this.context = context
        val adm = createJavaAudioDevice()

        peerConnectionFactory = PeerConnectionFactory.builder()
            .setOptions(factoryOptions)
            .setAudioDeviceModule(adm)
            .createPeerConnectionFactory()

        // The module is released only after the factory has been created with it.
        adm.release()


        Log.d(TAG, "Peer connection factory created.")
    }

    /**
     * Creates the offering connection (type true) and attaches one freshly created local audio
     * track. It returns without doing anything when the factory is missing or an error has already
     * been reported, so a failed setup blocks later publisher connections until the flag is reset.
     */
    private fun createPeerConnectionWithTracks(
        handleId: BigInteger,
        iceInfoList: List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?
    ) {
        if (peerConnectionFactory == null || errorReported) {
            Log.i(TAG, "Peerconnection factory is not created")
            return
        }

        Log.i(TAG, "PCConstraints: " + pcConstraints)
        val peerConnection = createPeerConnectionInternal(
            handleId,
            true,
            iceInfoList
        )
        // The stream has an empty id and replaces any earlier localMediaStream. Its audio tracks
        // are then added to the peer connection one by one with addTrack.
        localMediaStream = peerConnectionFactory?.createLocalMediaStream("")
        localMediaStream?.addTrack(createAudioTrack())

        if (localMediaStream?.audioTracks != null) {
            for (track: AudioTrack in localMediaStream?.audioTracks!!) {
                peerConnection?.addTrack(track)
            }
        }
    }

    /**
     * Receives WebRTC callbacks and moves those that reach events onto the shared executor,
     * tagging ICE candidates with its connection's handle id. setConnection must be called before
     * callbacks that read connection; until then, handleId is passed as null.
     */
    private class PeerConnectionObserver : PeerConnection.Observer {

        private var peerConnection: PeerConnection? = null
        private var connection: JanusConnection? = null

        override fun onSignalingChange(newState: PeerConnection.SignalingState) {
            Log.i(TAG, "SignalingState: $newState")
        }

        /**
         * Only CONNECTED, DISCONNECTED and FAILED lead anywhere, and every other state is only
         * logged. FAILED goes through reportError, so it is dropped if another error was reported
         * first.
         */
        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
            executor?.execute(
                Runnable {
                    Log.i(TAG, "IceConnectionState: " + newState)
                    if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                        events?.onIceConnected()
                    } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                        events?.onIceDisconnected()
                    } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                        reportError("ICE connection failed.")
                    }
                })
        }

        override fun onIceConnectionReceivingChange(receiving: Boolean) {
            Log.i(TAG, "IceConnectionReceiving changed to " + receiving)
        }

        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {
            Log.i(TAG, "IceGatheringState: " + newState)
            // A null candidate tells the events that gathering is complete.
            if (newState == PeerConnection.IceGatheringState.COMPLETE) {
                executor?.execute(Runnable { events?.onIceCandidate(null, connection?.handleId) })
            }
        }

        override fun onIceCandidate(candidate: IceCandidate) {
            executor?.execute(Runnable {
                Log.i(TAG, "onIceCandidate ")
                events?.onIceCandidate(candidate, connection?.handleId)
            })
        }

        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
            executor?.execute(Runnable {
                Log.i(TAG, "onIceCandidatesRemoved ")
                events?.onIceCandidatesRemoved(candidates)
            })
        }

        override fun onAddStream(stream: MediaStream) {
            executor?.execute(Runnable {
                // peerConnection is the value copied in setConnection; if it is null or an error
                // was reported, the task returns.
                if (peerConnection == null || errorReported) {
                    return@Runnable
                }
                Log.i(TAG, "=========== onAddStream ==========")

            })
        }

        override fun onRemoveStream(stream: MediaStream) {

        }

        override fun onAddTrack(rtpReceiver: RtpReceiver, mediaStreams: Array<MediaStream>) {
            Log.i(TAG, "onAddTrack ")

        }

        override fun onDataChannel(dc: DataChannel) {
        }

        override fun onRenegotiationNeeded() {
            Log.i(TAG, "onRenegotiationNeeded ")

        }

        /**
         * Copies peerConnection at call time, so a later change to connection.peerConnection is
         * not seen here.
         */
        fun setConnection(connection: JanusConnection) {
            this.connection = connection
            this.peerConnection = connection.peerConnection
        }
    }


    /**
     * Runs on the executor for each stats timer tick. It returns quietly when the handle is
     * unknown or its peer connection was disposed, so a tick for a closed handle does nothing. The
     * legacy getStats call with a null track hands its reports to onPeerConnectionStatsReady.
     */
    private fun collectStats(handleId: BigInteger) {
        val conn = connections?.get(handleId)
        val peerConnection = conn?.peerConnection

        if (peerConnection == null) {
            return
        }
        if (!peerConnection.getStats(StatsObserver {
                events?.onPeerConnectionStatsReady(
                    it
                )
            }, null)) {
            // A false return means the request was not started, so no callback will follow.
            Log.i(TAG, "getStats() returns false!")
        }

    }

    /**
     * Queued rather than run at once, so closeInternal follows every task already on the executor.
     */
    fun close() {
        executor?.execute(Runnable { closeInternal() })
    }

    /**
     * Runs on the caller's thread, not the executor, so it can overlap queued tasks for the same
     * handle. For the matching entry it disposes the data channel, then the peer connection, then
     * removes the entry. The ConcurrentHashMap iterator is weakly consistent, so removing during
     * iteration does not throw. An entry whose peer connection is already null stays in the map,
     * and unknown ids change nothing.
     */
    fun closeHandleId(handleId: BigInteger) {
        if (connections != null && connections?.entries != null) {
            val iterator: Iterator<Map.Entry<BigInteger, JanusConnection>> =
                connections?.entries!!.iterator()
            while (iterator.hasNext()) {
                val entry: Map.Entry<BigInteger, JanusConnection> = iterator.next()
                if (entry.value.dataChannel != null
                    && entry.key == handleId
                ) {
                    entry.value.dataChannel?.unregisterObserver()
                    entry.value.dataChannel?.dispose()
                    entry.value.dataChannel = null
                }

                if (entry.value.peerConnection != null
                    && entry.key == handleId
                ) {
                    entry.value.peerConnection?.dispose()
                    entry.value.peerConnection = null
                    connections?.remove(handleId)
                }
            }
        }
    }

    /**
     * Queued so it runs after createPeerConnection has stored the connection. It returns quietly
     * for an unknown handle, a null peer connection or a reported error. The connection's
     * SDPObserver then receives the offer, sets it locally and fires onLocalDescription.
     */
    fun createOffer(handleId: BigInteger) {
        executor?.execute(Runnable {
            val connection: JanusConnection =
                connections?.get(handleId)
                    ?: return@Runnable

            if (connection.peerConnection == null || errorReported) {
                return@Runnable
            }
            Log.i(TAG, "PC Create OFFER")
            connection.peerConnection!!.createOffer(
                connection.audioSdpObserver, sdpConstraints
            )
        })
    }

    /**
     * peerConnectionParameters is its only check, so createPeerConnectionFactory must be called
     * first. The factory itself is built later on the executor, but it is ready in time because
     * both tasks share the single thread. Any exception is passed to reportError before it is
     * rethrown inside the task.
     */
    fun createPeerConnection(
        handleId: BigInteger, ice: List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?
    ) {
        if (peerConnectionParameters == null) {
            Log.i(TAG, "Creating peer connection without initializing factory.")
            return
        }
        Log.i(TAG, "createPeerConnection")

        executor?.execute(
            Runnable {
                try {
                    createMediaConstraints()
                    createPeerConnectionWithTracks(handleId, ice)
                } catch (e: Exception) {
                    reportError("Failed to create peer connection: " + e.message)
                    throw e
                }
            })
    }

    /**
     * Must be called before the other methods. It stores the parameters, the shared events sink
     * and the context, resets local state and the shared error flag, creates the stats timer and
     * queues initPeerConnectionFactory. Because events is companion state, the most recent call's
     * sink receives events from every instance.
     */
    fun createPeerConnectionFactory(
        context: Context,
        peerConnectionParameters: PeerConnectionParameters, events: PeerConnectionEvents
    ) {

        this.peerConnectionParameters = peerConnectionParameters
        Companion.events = events
        this.context = context
        peerConnectionFactory = null
        errorReported = false
        localMediaStream = null
        audioEnabled = true
        localAudioTrack = null
        statsTimer = Timer()
        executor?.execute(
            Runnable { initPeerConnectionFactory(context) })
    }

    /**
     * Each timer tick posts collectStats to the executor, so stats work stays on the same thread
     * as the other tasks. Example: periodMs 1000 fires immediately, then about every second for
     * handleId. Disabling cancels the whole Timer, stopping ticks for every handle. A cancelled
     * Timer rejects later schedule calls; that exception, like one for a non-positive period, is
     * caught and logged.
     */
    fun enableStatsEvents(enable: Boolean, periodMs: Int, handleId: BigInteger) {
        if (enable) {
            try {
                statsTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        executor?.execute(Runnable { collectStats(handleId) })
                    }
                }, 0, periodMs.toLong())
            } catch (e: Exception) {
                Log.i(TAG, "Can not schedule statistics timer", e)
            }
        } else {
            statsTimer?.cancel()
        }
    }

    /**
     * Reads on the caller's thread. Returns null before a track is created or after closeInternal
     * disposes the source.
     */
    fun getAudioTrackState(): String? {
        return audioSource?.state()?.name
    }

    /**
     * Sends msg to every connection whose dataChannel is set, not just one handle, as a UTF-8
     * buffer with the binary flag false. Runs on the caller's thread and does nothing when no data
     * channel is set.
     */
    fun sendMessageDataChannel(msg: String) {

        if (connections != null && connections?.entries != null) {
            val iterator: Iterator<Map.Entry<BigInteger, JanusConnection>> =
                connections?.entries!!.iterator()
            while (iterator.hasNext()) {
                val entry: Map.Entry<BigInteger, JanusConnection> = iterator.next()
                if (entry.value.dataChannel != null) {
                    val msgBytes: ByteArray = msg.toByteArray(Charset.forName("UTF-8"))

                    val buf: ByteBuffer = ByteBuffer.wrap(msgBytes)

                    entry.value
                        .dataChannel
                        ?.send(DataChannel.Buffer(buf, false))
                }
            }
        }
    }

    /**
     * Queued so it is ordered with track creation. It stores the flag for tracks created later and
     * mutes or unmutes the current local track.
     */
    fun setAudioEnabled(enable: Boolean) {
        executor?.execute(Runnable {
            audioEnabled = enable
            if (localAudioTrack != null) {
                localAudioTrack?.setEnabled(enable)
            }
        })
    }

    /**
     * Applies a remote description to an existing connection, typically the answer on the offering
     * side. An unknown handle, a null peer connection or a reported error makes it return. On
     * success, the connection's SDPObserver sees a remote description already set and only logs.
     */
    fun setRemoteDescription(handleId: BigInteger, sdp: SessionDescription?) {
        executor!!.execute(Runnable {
            val pc: PeerConnection? = connections?.get(handleId)?.peerConnection
            val observer = connections?.get(handleId)?.audioSdpObserver
            if (pc == null || errorReported) {
                return@Runnable
            }

            Log.i(TAG, "onPublisherRemote setRemoteDescription")
            pc.setRemoteDescription(observer, sdp)
        })
    }

    /**
     * Builds a new answering connection (type false) for handleId with no local tracks, replacing
     * any stored entry with that id. It sets the remote offer and, only when createdAnswer is
     * true, creates an answer with sdpConstraints. Trace: offer set, then onSetSuccess sees no
     * local description and logs; answer created, then onCreateSuccess sets it locally; finally
     * onSetSuccess sees a local description and fires onRemoteDescription with that answer.
     */
    fun subscriberHandleRemoteJsep(
        handleId: BigInteger,
        sdp: SessionDescription,
        createdAnswer: Boolean,
        ice: List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?
    ) {
        executor!!.execute(Runnable {
            val pc: PeerConnection? =
                createPeerConnectionInternal(handleId, false, ice)

            val observer =
                connections?.get(handleId)?.audioSdpObserver

            if (pc == null || errorReported) {
                return@Runnable
            }

            val conn = connections?.get(handleId)

            pc.setRemoteDescription(observer, sdp)
            Log.i(TAG, "PC create ANSWER")

            if (!createdAnswer) {
                return@Runnable
            }
            pc.createAnswer(conn?.audioSdpObserver, sdpConstraints)

        })
    }


    /**
     * One instance per connection serves both for creating and for setting descriptions, so its
     * callbacks must tell the steps apart. It keeps the last created description in localSdp. It
     * passes itself as the setLocalDescription observer, because audioSdpObserver is this same
     * object.
     */
    class SDPObserver : SdpObserver {
        private var peerConnection: PeerConnection? = null
        private var sdpObserver: SDPObserver? = null
        private var handleId: BigInteger? = null
        private var localSdp // either offer or answer SDP
                : SessionDescription? = null

        private var isOffer = false

        fun setConnection(connection: JanusConnection) {
            this.peerConnection = connection.peerConnection
            this.sdpObserver = connection.audioSdpObserver
            this.handleId = connection.handleId
            this.isOffer = connection.type
        }

        /**
         * Copies the created description and keeps it as localSdp for the event that onSetSuccess
         * fires later, then queues setting it as the local description.
         */
        override fun onCreateSuccess(origSdp: SessionDescription) {
            Log.i(
                TAG, "SDP on create success  origSdp.type= " + origSdp.type + "sdp = " + origSdp.description
            )
            val sdp = SessionDescription(origSdp.type, origSdp.description)
            localSdp = sdp
            executor?.execute(Runnable {
                if (peerConnection == null || errorReported) {
                    return@Runnable
                }

                Log.i(TAG, "Set local SDP from " + sdp.type)
                peerConnection?.setLocalDescription(sdpObserver, sdp)
            })
        }

        /**
         * Fires at most one event per set, chosen by connection type, and relies on the order of
         * steps. On the offering side, where the local offer is set first, a missing remote
         * description means the offer was just set, so onLocalDescription gets localSdp. On the
         * answering side, where the remote offer is set first, a present local description means
         * the answer was just set, so onRemoteDescription gets it. Otherwise it only logs.
         */
        override fun onSetSuccess() {
            executor?.execute(Runnable {
                if (peerConnection == null || errorReported) {
                    return@Runnable
                }
                if (isOffer) {
                    if (peerConnection?.remoteDescription == null) {
                        Log.i(TAG, "offer Local SDP set succesfully")
                        if (events != null) {
                            events?.onLocalDescription(localSdp, handleId)
                        }
                    } else {
                        Log.i(TAG, "offer Remote SDP set succesfully")
                    }
                } else {
                    if (peerConnection?.localDescription != null) {
                        Log.i(TAG, "answer Local SDP set succesfully")
                        if (events != null) {
                            events?.onRemoteDescription(localSdp, handleId)
                        }
                    } else {
                        Log.i(TAG, "answer Remote SDP set succesfully")
                    }
                }
            })
        }

        /**
         * Creation and set failures both go through reportError, so only the first error since the
         * last reset is forwarded.
         */
        override fun onCreateFailure(error: String) {
            reportError("createSDP error: $error")
        }

        override fun onSetFailure(error: String) {
            reportError("setSDP error: $error")
        }
    }

    // Peer connection parameters.
    class PeerConnectionParameters(
        val tracing: Boolean,
        val videoWidth: Int,
        val videoHeight: Int,
        val videoFps: Int,
        val videoCodec: String?,
        val videoCodecHwAcceleration: Boolean,
        val audioStartBitrate: Int,
        val audioCodec: String,
        val noAudioProcessing: Boolean,
        val useOpenSLES: Boolean,
        val disableBuiltInAEC: Boolean,
        val disableBuiltInAGC: Boolean,
        val disableBuiltInNS: Boolean
    )

    /**
     * Peer connection events.
     */
    interface PeerConnectionEvents {
        /**
         * Callback fired once local SDP is created and set.
         */
        fun onLocalDescription(sdp: SessionDescription?, handleId: BigInteger?)

        /**
         * Fired on the answering side once its locally created answer has been set; sdp is that
         * answer and handleId is its handle.
         */
        fun onRemoteDescription(sdp: SessionDescription?, handleId: BigInteger?)
        fun onRemoteRender(connection: JanusConnection?)
        /**
         * Callback fired once local Ice candidate is generated.
         */
        fun onIceCandidate(candidate: IceCandidate?, handleId: BigInteger?)


        /**
         * Callback fired once local ICE candidates are removed.
         */
        fun onIceCandidatesRemoved(candidates: Array<IceCandidate>)

        /**
         * Callback fired once connection is established (IceConnectionState is
         * CONNECTED).
         */
        fun onIceConnected()

        /**
         * Callback fired once connection is closed (IceConnectionState is
         * DISCONNECTED).
         */
        fun onIceDisconnected()

        /**
         * Callback fired once peer connection is closed.
         */
        fun onPeerConnectionClosed()

        /**
         * Callback fired once peer connection statistics is ready.
         */
        fun onPeerConnectionStatsReady(reports: Array<out StatsReport>?)

        /**
         * Callback fired once peer connection error happened.
         */
        fun onPeerConnectionError(description: String?)

    }

    /**
     * Shared by every instance: one executor, one events sink and one error flag.
     */
    companion object {
        private const val TAG = "PeerConnection"

        private const val echoCancellationKey = "googEchoCancellation"
        private const val autoGainControlKey = "googAutoGainControl"
        private const val highpassFilterKey = "googHighpassFilter"
        private const val noiseSuppressionKey = "googNoiseSuppression"
        private const val dtlsSrtpKeyAgreementKey = "DtlsSrtpKeyAgreement"
        val AUDIO_TRACK_ID = "ARDAMSa0"

        /**
         * Replaced by each new instance's init. Calls made through ?. do nothing while it is null.
         */
        private var executor: ScheduledExecutorService? = null
        private var events: PeerConnectionEvents? = null
        /**
         * reportError reads and writes it on the executor. createPeerConnectionFactory also resets
         * it on the caller's thread, and initPeerConnectionFactory resets it on the executor.
         */
        private var errorReported = false

        /**
         * Posts to the executor so the check and the set happen on one thread. Only the first
         * message after a reset reaches onPeerConnectionError, and later ones are dropped. The
         * guards elsewhere in the class test this flag to stop further SDP and connection work
         * after an error.
         */
        fun reportError(errorMessage: String) {
            executor?.execute(Runnable {
                if (!errorReported) {
                    events?.onPeerConnectionError(errorMessage)
                    errorReported = true
                }
            })
        }
    }

}
