/*
 * Runs a bound foreground service that holds one audio room session. It pairs an injected
 * WebSocket signaling channel with a WebRTC peer connection client. Signaling callbacks reach
 * janusInterface, and each one is re-emitted on an Rx subject for bound screens to observe. Peer
 * connection events go the other way, sending offers, answers and ICE candidates back out through
 * the channel. The expected order is: onCreate promotes the service to foreground, a bound client
 * calls mWebSocketChannelInit and then drives the peer connection methods, and onDestroy takes
 * down the notification and both connections.
 */
package kr.co.talrera.brandapp.feature.fostiny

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
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigInteger
import javax.inject.Inject
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.feature.mentoring.janus.AudioPeerConnectionClient
import kr.co.talrera.brandapp.feature.mentoring.janus.JanusConnection
import kr.co.talrera.brandapp.feature.fostiny.janus.JanusHandle
import kr.co.talrera.brandapp.feature.fostiny.janus.JanusRTCInterface
import kr.co.talrera.brandapp.feature.fostiny.websocket.FostinyAudioWebSocketChannel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

@AndroidEntryPoint
class FostinyAudioService: Hilt_FostinyAudioService() {

    companion object {
        const val TAG = "FostinyAudioService"
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it cares
     * about.
     */
    interface ICallback {
        fun serviceStartPlaying() {}
        fun serviceStopPlaying(terminate: Boolean) {}
    }
    private var callback: ICallback? = null
    /**
     * Returns the live service instance so in-process clients can call its methods and subscribe
     * to its subjects directly.
     */
    inner class LocalBinder: Binder() { fun getService(): FostinyAudioService = this@FostinyAudioService }

    /**
     * Hilt injects this field during super.onCreate(), so any access before then throws
     * UninitializedPropertyAccessException; the event handlers below only read it when a callback
     * fires.
     */
    @Inject
    lateinit var mWebSocketChannel: FostinyAudioWebSocketChannel

    private var peerConnectionClient = AudioPeerConnectionClient()
    /**
     * Built once per service instance and handed to the peer connection factory in the init block.
     */
    private var peerConnectionParameters = AudioPeerConnectionClient.PeerConnectionParameters(
        false, 1280, 720, 30, "H264", true, 0, "opus", false, false, false, false, false)

    private val binder = LocalBinder()
    /**
     * Every bind gets the same binder, so all clients share one session.
     */
    override fun onBind(intent: Intent?): IBinder { return binder }

    override fun onCreate() {
        super.onCreate()
        Log.i(TAG, "service onCreate")
        // The notification is built first; showNotification then calls startForeground with it,
        // which keeps the running service in the foreground.
        makeNotification()
        showNotification()
    }

    override fun onDestroy() {
        // The foreground notification is dropped before the peer connection and signaling channel
        // are closed.
        removeNotification()
        disconnect()
        Log.i(TAG, "service onDestroy")
        super.onDestroy()
    }

    /* Notification ==========================================================================================*/
    private var notification: Notification? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * One fixed id is shared by startForeground, notify and cancel, so all three act on the same
     * notification.
     */
    private val notificationId = 2004
    private val channelId = "fostiny_audio_room_notification"
    private var pendingIntent: PendingIntent? = null

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {

        // getNotificationChannel is checked first, so a channel that already exists is reused and
        // not recreated; a new one is low importance with sound and vibration off.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            Log.i(TAG, "NotificationManager : $notificationManager ")
            val nChannel =  notificationManager.getNotificationChannel(channelId)
            Log.i(TAG, "NotificationChannel nChannel : $nChannel")
            if(nChannel == null){
                val channel = NotificationChannel(channelId,"Fostiny", NotificationManager.IMPORTANCE_LOW)
                channel.description = "운세 포스티니 채널"
                channel.setSound(null, null)
                channel.enableVibration(false)
                notificationManager.createNotificationChannel(channel)
            }
        }

    }

    private fun makeNotification() {
        Log.i(TAG, "makeNotification")
        // Any exception leaves notification null, so showNotification skips startForeground
        // entirely, and the service runs without a foreground notification.
        try {
            buildNotification()
        }catch (e: Exception) {
            Log.i(TAG, e.toString())
        }
    }

    private fun buildNotification() {

        val notificationIntent = Intent(this, FostinyAudioRoomActivity::class.java)

        // The intent brings back the existing room screen instead of stacking a new one.
        notificationIntent.setFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        pendingIntent = null
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras; from Android S a mutability flag must be given explicitly, hence FLAG_MUTABLE
        // there.
        pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        //Using notificationBuilder object build notification.
        notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the channel must exist before a notification is posted to it, so it
            // is created before the builder binds to channelId.
            createNotificationChannel()
            NotificationCompat.Builder(this.applicationContext, channelId)
        } else {
            NotificationCompat.Builder(this.applicationContext)
        }

        notification?.flags = Notification.FLAG_ONGOING_EVENT
        // setOngoing(true) marks the built notification as ongoing, so the user cannot swipe it
        // away while the room is active.
        notification = notificationBuilder
            ?.setOngoing(true)
            ?.setSmallIcon(R.drawable.icon_widget_logo)
            ?.setContentText("운세 포스티니가 백그라운드 실행중입니다.")
            ?.setSmallIcon(R.drawable.icon_widget_logo)
            ?.setContentIntent(pendingIntent)
            ?.build()

        Log.i(TAG," ----> startForeground!! ")
    }

    private fun showNotification() {
        try {
            Log.i(TAG, "showNotification")
            notification?.let {
                // From R the three-argument startForeground is used to declare the service type;
                // from Android 14 the special-use type is OR-ed in next to the microphone type.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val serviceType = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE or  ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                        }
                        else -> {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                        }
                    }
                    it.let { startForeground(notificationId, it, serviceType) }
                }else {
                    // Below R there is no type argument, so the two-argument overload is used.
                    startForeground(notificationId, notification)
                }

                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, notification)
            }
        }catch (e: Exception) {
            // A failed startForeground is only logged; the service keeps running in the
            // background.
            Log.e(TAG, e.message.toString())
        }
    }

    fun removeNotification() {
        Log.i(TAG, "removeNotification")
        // From N the int overload removes the notification as foreground stops, and cancel clears
        // the copy posted by notify; older versions use the boolean form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            stopForeground(STOP_FOREGROUND_REMOVE)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        }else stopForeground(true)
    }

    // Mic ====================================================
    val micEnabled = BehaviorSubject.createDefault(true)
    /**
     * Only records the desired state; the audio track is not touched until onToggleMic,
     * onTurnOffMic or onTurnOnAudio applies it.
     */
    fun initializeMic(isMicOn: Boolean) { micEnabled.onNext(isMicOn) }
    fun onToggleMic() {
        // Flips the current value, with the elvis fallback treating a missing value as on. For
        // example, true becomes false, the client's audio is disabled, and false is emitted.
        val isMicEnabled = !(micEnabled.value ?: true)
        peerConnectionClient.setAudioEnabled(isMicEnabled)
        micEnabled.onNext(isMicEnabled)
    }

    /**
     * Flips only the stored state and leaves the peer connection alone, so a later onTurnOnAudio
     * applies whatever was chosen while waiting.
     */
    fun onToggleMicWaitingMode() {
        val isMicEnabled = !(micEnabled.value ?: true)
        micEnabled.onNext(isMicEnabled)
    }

    fun onTurnOffMic() {
        peerConnectionClient.setAudioEnabled(false)
        micEnabled.onNext(false)
    }

    /** 끊겼던 상대가 돌아오면 내 오디오를 다시 켠다 */
    fun onTurnOnAudio() {
        // Applies the stored mic state rather than forcing audio on, so a mic the user turned off
        // stays off after the peer returns.
        peerConnectionClient.setAudioEnabled(micEnabled.value ?: true)
    }

    // Event Subjects ========================================================================================
    val receiving = PublishSubject.create<Boolean>()
    /**
     * These PublishSubjects, starting with receiving, replay nothing: a subscriber sees only
     * events emitted after it subscribes.
     */
    val talkingFeed = PublishSubject.create<String>()
    val stopTalkingFeed = PublishSubject.create<String>()
    val webrtcUp = PublishSubject.create<Boolean>()
    val onPublisherJoined = PublishSubject.create<BigInteger>()
    val onPublisherRemoteJsep = PublishSubject.create<PublisherRemoteJsepModel>()
    val subscriberHandleRemoteJsep = PublishSubject.create<SubscriberHandleRemoteJsepModel>()
    val onLeaving = PublishSubject.create<BigInteger>()
    val onClosing = PublishSubject.create<Boolean>()
    val expireToken = PublishSubject.create<Boolean>()
    val destroyToken = PublishSubject.create<Boolean>()
    val settingMyInfo = PublishSubject.create<JanusHandle>()
    val settingFeedInfo = PublishSubject.create<JanusHandle>()
    val removeFeedInfo = PublishSubject.create<JanusHandle>()
    val onLeavingAudio = PublishSubject.create<String>()
    val removeAudioFeedInfo = PublishSubject.create<String>()
    val noFeedInfo = PublishSubject.create<Boolean>()
    val onWebSocketClosingEvent = PublishSubject.create<Boolean>()
    val onWebSocketClosedEvent = PublishSubject.create<Boolean>()
    val onWebSocketFailureEvent = PublishSubject.create<Boolean>()
    val onWebSocketExceptionEvent = PublishSubject.create<Boolean>()

    /**
     * A subject carries one value, so the handle id and JSEP are bundled for publisher events; the
     * subscriber model also carries the createdAnswer flag.
     */
    data class PublisherRemoteJsepModel(val handleId: BigInteger, val jsep: JSONObject)
    data class SubscriberHandleRemoteJsepModel(val handleId: BigInteger, val jsep: JSONObject, val createdAnswer: Boolean)
    /**
     * Adapter registered as the channel delegate in mWebSocketChannelInit, where each signaling
     * callback becomes an onNext on the matching subject.
     */
    private val janusInterface = object : JanusRTCInterface {
        override fun receiving(value: Boolean) { receiving.onNext(value) }
        override fun talkingFeed(feedId: String) { talkingFeed.onNext(feedId) }
        override fun stopTalkingFeed(feedId: String) { stopTalkingFeed.onNext(feedId) }
        override fun webrtcUp() { webrtcUp.onNext(true) }
        override fun onPublisherJoined(handleId: BigInteger) { onPublisherJoined.onNext(handleId) }
        override fun onPublisherRemoteJsep(handleId: BigInteger, jsep: JSONObject) {
            onPublisherRemoteJsep.onNext(PublisherRemoteJsepModel(handleId, jsep))
        }
        override fun subscriberHandleRemoteJsep(handleId: BigInteger, jsep: JSONObject, createdAnswer: Boolean) {
            subscriberHandleRemoteJsep.onNext(SubscriberHandleRemoteJsepModel(handleId, jsep, createdAnswer))
        }
        override fun onLeaving(handleId: BigInteger) { onLeaving.onNext(handleId) }
        override fun onClosing() { onClosing.onNext(true) }
        override fun expireToken() { expireToken.onNext(true) }
        // The callback spelled destoryToken feeds the destroyToken subject.
        override fun destoryToken() { destroyToken.onNext(true) }
        override fun settingMyInfo(handle: JanusHandle) { settingMyInfo.onNext(handle) }
        override fun settingFeedInfo(handle: JanusHandle, isJoined: Boolean) {
            Log.i(TAG, "settingFeedInfo ===== isJoined = $isJoined")
            // The join flag is written onto the handle itself before emitting, so subscribers read
            // isJoined from the handle they receive.
            handle.isJoined = isJoined
            settingFeedInfo.onNext(handle)
        }
        override fun removeFeedInfo(handle: JanusHandle) { removeFeedInfo.onNext(handle) }
        override fun onLeavingAudio(feedId: String) { onLeavingAudio.onNext(feedId) }
        override fun removeAudioFeedInfo(feedId: String) { removeAudioFeedInfo.onNext(feedId) }
        override fun noFeedInfo() { noFeedInfo.onNext(true) }
        // The four WebSocket lifecycle callbacks each emit true; the subject that fires tells
        // which event happened.
        override fun webSocketonClosingEvent() { onWebSocketClosingEvent.onNext(true) }
        override fun webSocketonClosedEvent() { onWebSocketClosedEvent.onNext(true) }
        override fun webSocketonFailureEvent() { onWebSocketFailureEvent.onNext(true) }
        override fun webSocketExceptionEvent() { onWebSocketExceptionEvent.onNext(true) }
    }

    val onPeerConnectionClosed = PublishSubject.create<Boolean>()
    val onRemoteRender = PublishSubject.create<JanusConnection>()
    val onPeerConnectionError = PublishSubject.create<String>()
    val onIceDisconnected = PublishSubject.create<Boolean>()

    data class CandidateModel(val candidate: IceCandidate, val handleId: BigInteger)
    data class DescriptionModel(val sdp: SessionDescription, val handleId: BigInteger)
    /**
     * Bridges peer connection results back to signaling: local SDP goes out as a publisher offer,
     * remote SDP through subscriberCreateAnswer, and candidates through trickle.
     */
    private var peerConnectionEvents = object : AudioPeerConnectionClient.PeerConnectionEvents {
        override fun onLocalDescription(sdp: SessionDescription?, handleId: BigInteger?) {
            Log.i(TAG, "onLocalDescription :${sdp?.type}")
            // Without both an SDP and a handle id there is nothing to address, so the event is
            // dropped after logging.
            if (sdp == null || handleId == null) return
            mWebSocketChannel.publisherCreateOffer(handleId, sdp)
        }
        override fun onIceCandidate(candidate: IceCandidate?, handleId: BigInteger?) {
            Log.i(TAG, "=========onIceCandidate========")
            // A null candidate is passed on as trickleCandidateComplete; handleId is forwarded
            // even when null.
            if (candidate != null) {
                mWebSocketChannel.trickleCandidate(handleId, candidate)
            } else {
                mWebSocketChannel.trickleCandidateComplete(handleId)
            }
        }
        // Removed candidates are not signaled to the server.
        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
        }

        override fun onIceConnected() {
            Log.i(TAG, "onIceConnected")
        }

        override fun onIceDisconnected() {
            Log.i(TAG, "onIceDisconnected")
            onIceDisconnected.onNext(true)
        }

        override fun onRemoteDescription(sdp: SessionDescription?, handleId: BigInteger?) {
            Log.i(TAG, "onRemoteDescription :${sdp?.type}")
            // Like onLocalDescription, this drops the event unless both values are present, then
            // forwards the SDP under its handle id.
            if (sdp == null || handleId == null) return
            mWebSocketChannel.subscriberCreateAnswer(handleId, sdp)
        }

        override fun onPeerConnectionStatsReady(reports: Array<out StatsReport>?) {
            Log.i(TAG, "onPeerConnectionStatsReady")
        }

        override fun onPeerConnectionError(description: String?) {
            Log.i(TAG, "onPeerConnectionError - $description")
            // A null description is not emitted, so subscribers only receive non-null messages.
            description?.let { onPeerConnectionError.onNext(it) }
        }

        override fun onPeerConnectionClosed() {
            Log.i(TAG, "onPeerConnectionClosed")
            onPeerConnectionClosed.onNext(true)
        }

        override fun onRemoteRender(connection: JanusConnection?) {
            // 원격 렌더링 객체 처리
            connection?.let { onRemoteRender.onNext(it) }
        }
    }

    /**
     * Kotlin runs initializers in textual order, so peerConnectionParameters and
     * peerConnectionEvents are already set here; moving this block above them would pass null.
     */
    init { peerConnectionClient.createPeerConnectionFactory(this, peerConnectionParameters, peerConnectionEvents) }

    fun mWebSocketChannelInit(roomId: String?, display: String?, roomJoinInfo: RoomJoinInfoResponseModel.RoomInfo?, isMicOn: Boolean = true) {
        val url =
        when {
            roomJoinInfo?.server?.contains("ws://") == true -> roomJoinInfo.server
            roomJoinInfo?.server?.contains("wss://") == true -> roomJoinInfo.server
            roomJoinInfo?.server?.contains("8188") == true -> "ws://${roomJoinInfo.server}"
            roomJoinInfo?.server?.contains("8189") == true -> "wss://${roomJoinInfo.server}"
            else -> "wss://${roomJoinInfo?.server}"
        }
        if (url != null) {
            mWebSocketChannel.initConnection(
                url, roomId, display, roomJoinInfo, isMicOn
            )
            // The delegate is set right after the connection is started, and it routes every
            // channel event into janusInterface.
            mWebSocketChannel.setDelegate(janusInterface)
        }
    }
    /**
     * START_NOT_STICKY means the system does not recreate the service after killing it; clients
     * must start and bind again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int { return START_NOT_STICKY }

    fun setRemoteDescription(handleId: BigInteger, sdp: SessionDescription) {
        peerConnectionClient.setRemoteDescription(handleId, sdp)
    }

    fun listparticipantsInfo() {
        mWebSocketChannel.listparticipantsInfo()
    }

    fun closeHandleId(handleId: BigInteger) {
        peerConnectionClient.closeHandleId(handleId)
    }

    fun sendMessageDataChannel(msg: String) {
        peerConnectionClient.sendMessageDataChannel(msg)
    }

    /**
     * The ICE server list from the room join info is handed to the client for this handle's
     * connection.
     */
    fun createPeerConnection(handleId: BigInteger, ice: List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?) {
        peerConnectionClient.createPeerConnection(handleId, ice)
    }

    fun subscriberHandleRemoteJsep(handleId: BigInteger, sdp: SessionDescription, createdAnswer: Boolean, ice: List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?) {
        peerConnectionClient.subscriberHandleRemoteJsep(handleId, sdp, createdAnswer, ice)
    }

    /**
     * Local descriptions the client produces come back through onLocalDescription, which sends
     * them as publisher offers.
     */
    fun createOffer(handleId: BigInteger) {
        peerConnectionClient.createOffer(handleId)
    }

    /**
     * Sends the muted flag through the signaling channel; unlike onToggleMic, it does not change
     * micEnabled or the local track.
     */
    fun sendSoundInfo(muted: Boolean) {
        mWebSocketChannel.sendSoundinfo(muted)
    }

    /**
     * Called from onDestroy: it closes the peer connection first, then the signaling channel.
     */
    fun disconnect() {
        peerConnectionClient.close()
        mWebSocketChannel.close()
    }

    /**
     * Only one callback is held; a new registration replaces the previous one.
     */
    fun registerCallback(cb: ICallback) {
        callback = cb
    }
}
