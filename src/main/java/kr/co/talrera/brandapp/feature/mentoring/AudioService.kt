/*
 * Runs a bound foreground Android service that keeps a mentoring audio room connected while
 * relaying signalling between a websocket channel and a WebRTC peer connection client. Room events
 * from the websocket arrive through janusInterface, and every callback there republishes its
 * arguments on a matching RxJava subject that callers read through the getters. Peer connection
 * events arrive through peerConnectionEvents, which forwards ICE candidates and session
 * descriptions back over the websocket. A caller binds through LocalBinder and calls
 * mWebSocketChannelInit to connect, then drives each handle with createPeerConnection, createOffer
 * or subscriberHandleRemoteJsep. onCreate builds and shows the foreground notification, and
 * onDestroy removes it and closes both connections.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigInteger
import javax.inject.Inject
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.feature.mentoring.janus.AudioPeerConnectionClient
import kr.co.talrera.brandapp.feature.mentoring.janus.JanusConnection
import kr.co.talrera.brandapp.feature.mentoring.janus.JanusHandle
import kr.co.talrera.brandapp.feature.mentoring.janus.JanusRTCInterface
import kr.co.talrera.brandapp.feature.mentoring.websocket.AudioWebSocketChannel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

/**
 * Hilt injects mWebSocketChannel during super.onCreate, so it is lateinit and any use before
 * onCreate throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class AudioService : Hilt_AudioService() {

    companion object {
        const val TAG = "AudioService"
    }

    /**
     * Set by buildNotification and left unchanged if building throws; showNotification does
     * nothing while it is null.
     */
    private var foregroundNotification: Notification? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Opens AudioRoomActivity when the notification is tapped; rebuilt on every buildNotification
     * call.
     */
    private var contentIntent: PendingIntent? = null
    /**
     * Holds the listener passed to registerCallback, replacing any earlier one.
     */
    private var callback: ICallback? = null

    @Inject
    lateinit var mWebSocketChannel: AudioWebSocketChannel
    /**
     * One client serves every Janus handle; each call below picks the connection by its handleId.
     */
    private var peerConnectionClient = AudioPeerConnectionClient()
    /**
     * Read once by createPeerConnectionFactory in the init block, so changing these values later
     * does not affect the factory already created.
     */
    private var peerConnectionParameters = AudioPeerConnectionClient.PeerConnectionParameters(
        videoCodecHwAcceleration = true,
        videoWidth = 1280,
        videoHeight = 720,
        videoFps = 30,
        videoCodec = "H264",
        tracing = true,
        audioStartBitrate = 0,
        audioCodec = "opus",
        noAudioProcessing = false,
        useOpenSLES = false,
        disableBuiltInAEC = false,
        disableBuiltInAGC = false,
        disableBuiltInNS = false
    )

    /**
     * PublishSubjects replay nothing, so a subscriber only gets events emitted after it
     * subscribes; subscribe before mWebSocketChannelInit starts room traffic.
     */
    private val receivingSubject = PublishSubject.create<Boolean>()
    private val talkingFeedSubject = PublishSubject.create<String>()
    private val stopTalkingFeedSubject = PublishSubject.create<String>()
    private val webrtcUpSubject = PublishSubject.create<Boolean>()
    private val onPublisherJoinedSubject = PublishSubject.create<BigInteger>()
    /**
     * Packs the two arguments of onPublisherRemoteJsep into one value so they can be emitted
     * together.
     */
    data class PublisherRemoteJsepModel(
        val handleId: BigInteger,
        val jsep: JSONObject,
    )
    private val onPublisherRemoteJsepSubject = PublishSubject.create<PublisherRemoteJsepModel>()
    /**
     * Same packing for subscriberHandleRemoteJsep, keeping createdAnswer alongside the handle and
     * SDP.
     */
    data class SubscriberHandleRemoteJsepModel(
        val handleId: BigInteger,
        val jsep: JSONObject,
        val createdAnswer: Boolean
    )
    private val subscriberHandleRemoteJsepSubject = PublishSubject.create<SubscriberHandleRemoteJsepModel>()
    private val onLeavingSubject = PublishSubject.create<BigInteger>()
    private val onClosingSubject = PublishSubject.create<Boolean>()
    private val expireTokenSubject = PublishSubject.create<Boolean>()
    private val destroyTokenSubject = PublishSubject.create<Boolean>()
    private val settingMyInfoSubject = PublishSubject.create<JanusHandle>()
    private val settingFeedInfoSubject = PublishSubject.create<JanusHandle>()
    private val removeFeedInfoSubject = PublishSubject.create<JanusHandle>()
    private val onLeavingAudioSubject = PublishSubject.create<String>()
    private val removeAudioFeedInfoSubject = PublishSubject.create<String>()
    private val onWebSocketClosingEventSubject = PublishSubject.create<Boolean>()
    private val onWebSocketClosedEventSubject = PublishSubject.create<Boolean>()
    private val onWebSocketFailureEventSubject = PublishSubject.create<Boolean>()
    private val onWebSocketExceptionEventSubject = PublishSubject.create<Boolean>()

    /**
     * Handed to the websocket channel by setDelegate in mWebSocketChannelInit. Subjects emit
     * synchronously, so subscribers run on whatever thread the channel calls these methods from
     * unless they switch schedulers.
     */
    private  val janusInterface = object : JanusRTCInterface {
        override fun destoryToken() {
            destroyTokenSubject.onNext(true)
        }

        override fun expireToken() {
            expireTokenSubject.onNext(true)
        }

        override fun onClosing() {
            onClosingSubject.onNext(true)
        }

        override fun onLeaving(handleId: BigInteger) {
            onLeavingSubject.onNext(handleId)
        }

        override fun onLeavingAudio(feedId: String) {
            onLeavingAudioSubject.onNext(feedId)
        }

        override fun onPublisherJoined(handleId: BigInteger) {
            onPublisherJoinedSubject.onNext(handleId)
        }

        override fun onPublisherRemoteJsep(handleId: BigInteger, jsep: JSONObject) {
            onPublisherRemoteJsepSubject.onNext(PublisherRemoteJsepModel(handleId, jsep))
        }

        override fun receiving(value: Boolean) {
            receivingSubject.onNext(value)
        }

        override fun removeAudioFeedInfo(feedId: String) {
            removeAudioFeedInfoSubject.onNext(feedId)
        }

        override fun removeFeedInfo(handle: JanusHandle) {
            removeFeedInfoSubject.onNext(handle)
        }

        // The flag is written onto the handle before emitting, so subscribers read isJoined from
        // the emitted handle itself.
        override fun settingFeedInfo(handle: JanusHandle, isJoined: Boolean) {
            Log.i(TAG, "settingFeedInfo ===== isJoined = " + isJoined)
            handle.isJoined = isJoined
            settingFeedInfoSubject.onNext(handle)
        }

        override fun settingMyInfo(handle: JanusHandle) {
            settingMyInfoSubject.onNext(handle)
        }

        override fun stopTalkingFeed(feedId: String) {
            stopTalkingFeedSubject.onNext(feedId)
        }

        override fun subscriberHandleRemoteJsep(handleId: BigInteger, jsep: JSONObject, createdAnswer: Boolean) {
            subscriberHandleRemoteJsepSubject.onNext(SubscriberHandleRemoteJsepModel(handleId, jsep, createdAnswer))
        }

        override fun talkingFeed(feedId: String) {
            talkingFeedSubject.onNext(feedId)
        }

        override fun webSocketExceptionEvent() {
            onWebSocketExceptionEventSubject.onNext(true)
        }

        override fun webSocketonClosedEvent() {
            onWebSocketClosedEventSubject.onNext(true)
        }

        override fun webSocketonClosingEvent() {
            onWebSocketClosingEventSubject.onNext(true)
        }

        override fun webSocketonFailureEvent() {
            onWebSocketFailureEventSubject.onNext(true)
        }

        override fun webrtcUp() {
            webrtcUpSubject.onNext(true)
        }

    }

    /**
     * Fed by peerConnectionEvents below rather than by the websocket delegate.
     */
    private val onPeerConnectionClosedSubject = PublishSubject.create<Boolean>()
    private val onRemoteRenderSubject = PublishSubject.create<JanusConnection>()
    private val onPeerConnectionErrorSubject = PublishSubject.create<String>()
    private val onIceDisconnectedSubject = PublishSubject.create<Boolean>()

    /**
     * Bridges the peer connection client back to the websocket: local ICE candidates and SDP go
     * out as trickle, offer or answer messages.
     */
    private var peerConnectionEvents = object : AudioPeerConnectionClient.PeerConnectionEvents {
        override fun onIceCandidate(candidate: IceCandidate?, handleId: BigInteger?) {
            Log.i(TAG, "=========onIceCandidate========")
            // A null candidate marks the end of gathering and is sent as trickle completion; each
            // non-null candidate is sent on its own. handleId is passed through even when null.
            if (candidate != null){
                mWebSocketChannel.trickleCandidate(handleId, candidate);
            }else {
                mWebSocketChannel.trickleCandidateComplete(handleId);
            }

        }

        override fun onIceConnected() {
            Log.i(TAG, "onIceConnected")

        }

        // Removed candidates are ignored and nothing is sent to the server.
        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {

        }

        override fun onIceDisconnected() {
            Log.i(TAG, "onIceDisconnected")
            onIceDisconnectedSubject.onNext(true)
        }

        override fun onLocalDescription(sdp: SessionDescription?, handleId: BigInteger?) {
            Log.i(TAG, "onLocalDescription :" + sdp?.type)
            // Sent only when both sdp and handleId are non-null, and always as a publisher offer
            // whatever the sdp type.
            sdp?.let{ it -> handleId?.let{mWebSocketChannel.publisherCreateOffer(it, sdp)} }
        }

        override fun onPeerConnectionClosed() {
            Log.i(TAG, "onPeerConnectionClosed")
            onPeerConnectionClosedSubject.onNext(true)
        }

        override fun onPeerConnectionError(description: String?) {
            Log.i(TAG, "onPeerConnectionError - " + description)
            description?.let{onPeerConnectionErrorSubject.onNext(description)}

        }

        override fun onPeerConnectionStatsReady(reports: Array<out StatsReport>?) {
            Log.i(TAG, "onPeerConnectionStatsReady")
        }

        override fun onRemoteDescription(sdp: SessionDescription?, handleId: BigInteger?) {
            Log.i(TAG, "onRemoteDescription :" + sdp?.type)
            // A remote description with a known handle is answered through the subscriber path on
            // the websocket.
            if (sdp != null && handleId != null) {
                mWebSocketChannel.subscriberCreateAnswer(handleId, sdp)
            }
        }

        override fun onRemoteRender(connection: JanusConnection?) {
            connection?.let {
                onRemoteRenderSubject.onNext(connection)
            }

        }

    }

    /**
     * Runs at construction, after the property initializers above it, so peerConnectionClient, the
     * parameters and peerConnectionEvents are already set; moving any of them below this block
     * would pass null. Properties declared after it, such as micEnabledSubject, are initialized
     * only afterwards.
     */
    init {
        peerConnectionClient.createPeerConnectionFactory(this, peerConnectionParameters, peerConnectionEvents)
    }

    /**
     * A BehaviorSubject starting at true, so every new subscriber gets the current mic state at
     * once and the toggle methods can read value.
     */
    private val micEnabledSubject = BehaviorSubject.createDefault(true)
    /**
     * The same id is used by startForeground, notify and cancel, so all three act on one
     * notification.
     */
    private val notificationId = 2003
    /**
     * Created at most once by createNotificationChannel; the channel's settings are fixed after
     * the first creation.
     */
    private val notificationChannelId = "mentoring_audio_room_notification"

    /**
     * Lets an in-process client reach this service instance directly after binding.
     */
    inner class LocalBinder : Binder() {
        val service: AudioService
            get() = this@AudioService
    }

    private val localBinder = LocalBinder()

    /**
     * Channels exist only on API 26+. An existing channel is reused rather than recreated, so the
     * user's changes to it survive; a new one is low importance with no sound or vibration.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            Log.i(TAG, "NotificationManager : $manager ")

            val nChannel = manager.getNotificationChannel(notificationChannelId)
            Log.i(TAG, "NotificationChannel nChannel : $nChannel")

            if (nChannel == null) {
                val channel: NotificationChannel =
                    NotificationChannel(notificationChannelId, "멘토링", NotificationManager.IMPORTANCE_LOW).apply {
                        description = "멘토링 채널"
                        setSound(null, null)
                        enableVibration(false)
                    }

                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                manager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Builds the ongoing notification but does not post it; showNotification does that using
     * foregroundNotification.
     */
    private fun buildNotification() {
        val intent = Intent(this, AudioRoomActivity::class.java)

        // On API 31+ a PendingIntent must state its mutability, so FLAG_MUTABLE is added there.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT

        contentIntent = null
        contentIntent = PendingIntent.getActivity(this, 0, intent, flags)

        // Only API 26+ builders take a channel id, so the channel is created just before it is
        // needed.
        notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
            NotificationCompat.Builder(applicationContext, notificationChannelId)
        } else NotificationCompat.Builder(applicationContext)

        foregroundNotification?.flags = Notification.FLAG_ONGOING_EVENT

        // Each call on the nullable builder is safe-called, so a null builder leaves
        // foregroundNotification null.
        foregroundNotification = notificationBuilder?.setOngoing(true)
            ?.setSmallIcon(R.drawable.icon_widget_logo)
            ?.setContentText("멘토링 서비스가 백그라운드 실행중입니다.")
            ?.setSmallIcon(R.drawable.icon_widget_logo)
            ?.setContentIntent(contentIntent)
            ?.build()

        Log.i("AudioService", " ----> startForeground!! ")
    }

    fun closeHandleId(handleId: BigInteger){
        peerConnectionClient.closeHandleId(handleId)
    }

    fun createOffer(handleId: BigInteger){
        peerConnectionClient.createOffer(handleId)
    }

    /**
     * ice may be null; it is handed unchanged to the client for this handle.
     */
    fun createPeerConnection(
        handleId: BigInteger,
        ice: List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?
    ){
        peerConnectionClient.createPeerConnection(handleId, ice)
    }

    /**
     * Closes the peer connections first, then the websocket. Called from onDestroy.
     */
    fun disconnect() {
        peerConnectionClient.close()

        mWebSocketChannel.close()

    }

    /**
     * The getters return the subjects themselves, not read-only views, so a holder can also emit
     * onto them.
     */
    val destroyToken: PublishSubject<Boolean> get() {
        return destroyTokenSubject
    }

    val expireToken: PublishSubject<Boolean> get() {
        return expireTokenSubject
    }

    val micEnabled: BehaviorSubject<Boolean> get() {
        return micEnabledSubject
    }

    val onClosing: PublishSubject<Boolean> get() {
        return onClosingSubject
    }

    val onIceDisconnected: PublishSubject<Boolean> get() {
        return onIceDisconnectedSubject
    }

    val onLeaving: PublishSubject<BigInteger> get() {
        return onLeavingSubject
    }

    val onLeavingAudio: PublishSubject<String> get() {
        return onLeavingAudioSubject
    }

    val onPeerConnectionClosed: PublishSubject<Boolean> get() {
        return onPeerConnectionClosedSubject
    }

    val onPeerConnectionError: PublishSubject<String> get() {
        return onPeerConnectionErrorSubject
    }

    val onPublisherJoined: PublishSubject<BigInteger> get() {
        return onPublisherJoinedSubject
    }

    val onPublisherRemoteJsep: PublishSubject<PublisherRemoteJsepModel> get() {
        return onPublisherRemoteJsepSubject
    }

    val onRemoteRender: PublishSubject<JanusConnection> get() {
        return onRemoteRenderSubject
    }

    val onWebSocketClosedEvent: PublishSubject<Boolean> get() {
        return onWebSocketClosedEventSubject
    }

    val onWebSocketClosingEvent: PublishSubject<Boolean> get() {
        return onWebSocketClosingEventSubject
    }

    val onWebSocketExceptionEvent: PublishSubject<Boolean> get() {
        return onWebSocketExceptionEventSubject
    }

    val onWebSocketFailureEvent: PublishSubject<Boolean> get() {
        return onWebSocketFailureEventSubject
    }

    val receiving: PublishSubject<Boolean> get() {
        return receivingSubject
    }

    val removeAudioFeedInfo: PublishSubject<String> get() {
        return removeAudioFeedInfoSubject
    }

    val removeFeedInfo: PublishSubject<JanusHandle> get() {
        return removeFeedInfoSubject
    }

    val settingFeedInfo: PublishSubject<JanusHandle> get() {
        return settingFeedInfoSubject
    }

    val settingMyInfo: PublishSubject<JanusHandle> get() {
        return settingMyInfoSubject
    }

    val stopTalkingFeed: PublishSubject<String> get() {
        return stopTalkingFeedSubject
    }

    val subscriberHandleRemoteJsep: PublishSubject<SubscriberHandleRemoteJsepModel> get() {
        return subscriberHandleRemoteJsepSubject
    }

    val talkingFeed: PublishSubject<String> get() {
        return talkingFeedSubject
    }

    val webrtcUp: PublishSubject<Boolean> get() {
        return webrtcUpSubject
    }
    /**
     * Sets only the published state; unlike onToggleMic it does not enable or disable the audio
     * track.
     */
    fun initializeMic(isMicOn:Boolean){
        micEnabledSubject.onNext(isMicOn)
    }

    fun listparticipantsInfo(){
        mWebSocketChannel.listparticipantsInfo()
    }

    /**
     * Converts the server address into a websocket URL, connects, then attaches janusInterface so
     * room events reach the subjects. isMicOn is passed on to the channel's initConnection.
     */
    fun mWebSocketChannelInit(
        roomId: String?,
        display: String?,
        roomJoinInfo: RoomJoinInfoResponseModel.RoomInfo?,
        isMicOn: Boolean = true
    ) {
        var janusUrl: String? = null

        roomJoinInfo?.server.let {
            janusUrl = if(it?.contains("ws://") == true) "$it"
            else if(it?.contains("wss://") == true) "$it"
            else if(it?.contains("8188")  == true) "ws://$it"
            else if(it?.contains("8189") == true) "wss://$it"
            else "wss://$it"

        }

        // The delegate is set right after initConnection, both only when a URL was produced.
        janusUrl?.let {
            mWebSocketChannel.initConnection(it, roomId, display, roomJoinInfo, isMicOn)
            mWebSocketChannel.setDelegate(janusInterface)
        }

    }

    /**
     * Failures while building are logged and swallowed, so onCreate still goes on to
     * showNotification with whatever foregroundNotification holds.
     */
    fun makeNotification(){
        Log.i(TAG, "makeNotification")

        try {
            buildNotification()
        } catch (e: Exception) {
            Log.i(TAG, e.toString())
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return localBinder
    }

    /**
     * super.onCreate runs first so injection is complete, then the notification is built and shown
     * so the service enters the foreground at once.
     */
    override fun onCreate() {
        super.onCreate()
        Log.i(TAG, "service onCreate" )

        makeNotification()
        showNotification()
    }

    /**
     * The notification is removed and both connections closed before super.onDestroy.
     */
    override fun onDestroy() {

        removeNotification()
        disconnect()

        Log.i(TAG, "service onDestroy" )
        super.onDestroy()
    }

    /**
     * The intent is ignored, and with START_NOT_STICKY the system does not recreate the service
     * after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    /**
     * Flips the current state, treating a missing value as true. Example: true becomes false, the
     * audio track is disabled, then false is published.
     */
    fun onToggleMic() {
        val enabled = !(micEnabledSubject.value ?: true)
        peerConnectionClient.setAudioEnabled(enabled)

        micEnabledSubject.onNext(enabled)
    }

    /**
     * Flips and publishes the state without touching the audio track.
     */
    fun onToggleMicWaitingMode(){
        val enabled = !(micEnabledSubject.value ?: true)
        micEnabledSubject.onNext(enabled)
    }

    /**
     * Forces the mic off both on the audio track and in the published state, whatever the current
     * value.
     */
    fun onTurnOffMic() {
        peerConnectionClient.setAudioEnabled(false)
        micEnabledSubject.onNext(false)
    }

    fun registerCallback(cb: ICallback) {
        callback = cb
    }

    /**
     * The interface a bound client implements for registerCallback.
     */
    interface ICallback {
        fun serviceStartPlaying()

        fun serviceStopPlaying(terminate: Boolean)
    }

    /**
     * API 24+ uses the STOP_FOREGROUND_REMOVE overload and also cancels by id; older versions use
     * the boolean overload, which removes the notification as well.
     */
    fun removeNotification() {
        Log.i(TAG, "removeNotification" )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
        } else {
            stopForeground(true)
        }
    }

    fun sendMessageDataChannel(msg: String) {
        peerConnectionClient.sendMessageDataChannel(msg)
    }

    fun sendSoundInfo(muted: Boolean){
        mWebSocketChannel.sendSoundinfo(muted)
    }

    /**
     * Forwards a remote SDP to the connection for this handle.
     */
    fun setRemoteDescription(handleId: BigInteger, sdp: SessionDescription){
        peerConnectionClient.setRemoteDescription(handleId, sdp)
    }

    /**
     * Does nothing until buildNotification has set foregroundNotification. Exceptions, for example
     * from startForeground, are logged and not rethrown.
     */
    fun showNotification() {
        try {
            Log.i(TAG, "showNotification" )
            foregroundNotification?.let {
                // API 30+ passes a service type: microphone, plus special use from API 34. Older
                // versions use the two-argument startForeground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val foregroundServiceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    } else {
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    }
                    it?.let { it1 ->
                        startForeground(
                            notificationId,
                            it1, foregroundServiceType,
                        )
                    }

                } else {
                    startForeground(notificationId, it)
                }

                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, it)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        }
    }

    /**
     * Shares its name with the subscriberHandleRemoteJsep property; Kotlin allows this because one
     * is a function and the other a property.
     */
    fun subscriberHandleRemoteJsep(
        handleId: BigInteger,
        sdp: SessionDescription,
        createdAnswer: Boolean,
        ice: List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?
    ){
        peerConnectionClient.subscriberHandleRemoteJsep(handleId, sdp, createdAnswer, ice)
    }

    /**
     * Pairs a candidate with the handle it belongs to.
     */
    data class CandidateModel(
        val candidate: IceCandidate,
        val handleId: BigInteger
    )

    /**
     * Pairs a session description with the handle it belongs to.
     */
    data class DescriptionModel(
        val sdp: SessionDescription,
        val handleId: BigInteger
    )
}
