/*
 * Runs one audio WebRTC session against a Janus-style signaling server for a bound screen: an
 * AudioWebSocketChannel handles signaling and an AudioPeerConnectionClient handles media.
 * Signaling callbacks arrive through janusRtcInterface and media callbacks through
 * peerConnectionEvents, and each source is forwarded to RxJava subjects that the bound screen
 * observes. Local descriptions and ICE candidates from the peer connection go straight back out
 * over the websocket. The expected order is: construction builds the peer connection factory, a
 * client binds through LocalBinder, mWebSocketChannelInit opens signaling, and then the client
 * feeds offers, answers and handles back in. A notification is built and shown separately, and
 * onDestroy removes it before closing both connections.
 */
package kr.co.talrera.brandapp.ui.mentoring

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.math.BigInteger

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.models.menotring.RoomJoinInfoResponseModel
import kr.co.talrera.brandapp.ui.mentoring.janus.AudioPeerConnectionClient
import kr.co.talrera.brandapp.ui.mentoring.janus.JanusConnection
import kr.co.talrera.brandapp.ui.mentoring.janus.JanusHandle
import kr.co.talrera.brandapp.ui.mentoring.janus.JanusRTCInterface
import kr.co.talrera.brandapp.ui.mentoring.websocket.AudioWebSocketChannel

import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

@StabilityInferred(parameters = 0)
class AudioService : Service() {


    /**** RTC WebSocket 연결 & PeerConnection 생성*****/
    private var notification: Notification? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var contentIntent: PendingIntent? = null
    private var callback : ICallback? = null
    fun registerCallback(cb : ICallback) {
        this.callback = cb
    }

    /**
     * Created once per service instance and never replaced, so every signaling call and the
     * delegate set in mWebSocketChannelInit go through this single channel.
     */
    private val webSocketChannel = AudioWebSocketChannel()
    private var peerConnectionClient = AudioPeerConnectionClient()
    /**
     * Passed to the factory in init, so these codec and audio-processing settings hold for every
     * peer connection this service later creates per handle.
     */
    private var peerConnectionParameters = AudioPeerConnectionClient.PeerConnectionParameters(
        loopback = false,
        videoWidth = 1280,
        videoHeight = 720,
        videoFps = 30,
        videoCodec = "H264",
        videoCapturerToTextureEnabled = true,
        audioStartBitrate = 0,
        audioCodec = "opus",
        noAudioProcessing = false,
        aecDump = false,
        useOpenSLES = false,
        disableBuiltInAEC = false,
        disableBuiltInAGC = false
    )

    /**
     * PublishSubjects deliver only events emitted after subscription, so an observer that
     * subscribes late misses earlier talking and signaling events.
     */
    private val talkingFeedSubject = PublishSubject.create<String>()
    /**
     * The getter returns the subject itself rather than an Observable view, so observers can also
     * push values into it.
     */
    val talkingFeed get() = talkingFeedSubject

    private val stopTalkingFeedSubject = PublishSubject.create<String>()
    val stopTalkingFeed get() = stopTalkingFeedSubject

    private val webrtcUpSubject = PublishSubject.create<Boolean>()
    val webrtcUp get() = webrtcUpSubject

    /**
     * Bundles the handle id with its JSEP so the pair travels through a single subject emission.
     */
    data class PublisherRemoteJsepModel(
        val handleId : BigInteger,
        val jsep : JSONObject
    )
    private val onPublisherJoinedSubject = PublishSubject.create<BigInteger>()
    val onPublisherJoined get() = onPublisherJoinedSubject

    private val onPublisherRemoteJsepSubject = PublishSubject.create<PublisherRemoteJsepModel>()
    val onPublisherRemoteJsep get() = onPublisherRemoteJsepSubject

    data class SubscriberHandleRemoteJsepModel(
        val handleId : BigInteger,
        val jsep: JSONObject,
        val createdAnswer : Boolean
    )
    private val subscriberHandleRemoteJsepSubject = PublishSubject.create<SubscriberHandleRemoteJsepModel>()
    val subscriberHandleRemoteJsep get() = subscriberHandleRemoteJsepSubject

    private val onLeavingSubject = PublishSubject.create<BigInteger>()
    val onLeaving get() = onLeavingSubject

    private val onClosingSubject = PublishSubject.create<Boolean>()
    val onClosing get() = onClosingSubject

    private val expireTokenSubject = PublishSubject.create<Boolean>()
    val expireToken get() = expireTokenSubject

    private val destroyTokenSubject = PublishSubject.create<Boolean>()
    val destroyToken get() = destroyTokenSubject

    private val settingMyInfoSubject = PublishSubject.create<JanusHandle>()
    val settingMyInfo get() = settingMyInfoSubject

    private val settingFeedInfoSubject = PublishSubject.create<JanusHandle>()
    val settingFeedInfo get() = settingFeedInfoSubject

    private val removeFeedInfoSubject = PublishSubject.create<JanusHandle>()
    val removeFeedInfo get() = removeFeedInfoSubject

    private val onLeavingAudioSubject = PublishSubject.create<String>()
    val onLeavingAudio get() = onLeavingAudioSubject

    private val removeAudioFeedInfoSubject = PublishSubject.create<String>()
    val removeAudioFeedInfo get() = removeAudioFeedInfoSubject




    /**
     * A BehaviorSubject replays its latest value, so a new subscriber immediately receives the
     * current mic state; it starts at true, and the toggle methods read it back through value.
     */
    private val micEnabledSubject = BehaviorSubject.createDefault<Boolean>(true)
    val micEnabled get() = micEnabledSubject


    /**
     * Installed as the channel's delegate in mWebSocketChannelInit; each callback pushes to its
     * matching subject, and observers run on whatever thread the channel calls these on unless
     * they add observeOn.
     */
    private val janusRtcInterface = object : JanusRTCInterface {
        override fun onPublisherRemoteJsep(handleId: BigInteger, jsep: JSONObject) {
            // 송신자가 송출한 JSEP 정보 제공
            onPublisherRemoteJsepSubject.onNext(PublisherRemoteJsepModel(handleId, jsep))
        }

        override fun onPublisherJoined(handleId: BigInteger) {
            // 송신자가 참여시 실행
            onPublisherJoinedSubject.onNext(handleId)
        }

        override fun onLeaving(handleId: BigInteger) {
            // 매니저가 퇴장시 실행
            onLeavingSubject.onNext(handleId)

        }

        override fun onClosing() {
            onClosingSubject.onNext(true)
        }

        override fun expireToken() {
            // 토큰 만료시
            expireTokenSubject.onNext(true)
        }

        override fun destoryToken() {
            destroyTokenSubject.onNext(true)
        }

        override fun settingMyInfo(handle: JanusHandle) {
            settingMyInfoSubject.onNext(handle)
        }

        // The joined flag is written onto the handle before emitting, so observers already see the
        // updated state on the handle they receive.
        override fun settingFeedInfo(handle: JanusHandle, isJoined:Boolean) {
            Log.i(TAG, "settingFeedInfo ===== isJoined = $isJoined")
            handle.setJoined(isJoined)
            settingFeedInfoSubject.onNext(handle)
        }

        override fun removeFeedInfo(handle: JanusHandle) {
            removeFeedInfoSubject.onNext(handle)
        }

        override fun onLeavingAudio(feedId: String) {
            onLeavingAudioSubject.onNext(feedId)
        }

        override fun removeAudioFeedInfo(feedId: String) {
            removeAudioFeedInfoSubject.onNext(feedId)
        }

        override fun subscriberHandleRemoteJsep(
            handleId: BigInteger,
            jsep: JSONObject,
            createdAnswer: Boolean
        ) {
            subscriberHandleRemoteJsepSubject.onNext(SubscriberHandleRemoteJsepModel(handleId, jsep, createdAnswer))
        }

        override fun webrtcUp() {
            webrtcUpSubject.onNext(true)
        }

        override fun talkingFeed(feedId: String) {
            talkingFeedSubject.onNext(feedId)
        }

        override fun stopTalkingFeed(feedId: String) {
            stopTalkingFeedSubject.onNext(feedId)
        }
    }

    data class CandidateModel (
        val candidate: IceCandidate,
        val handleId : BigInteger
    )
    data class DescriptionModel (
        val sdp: SessionDescription,
        val handleId : BigInteger
    )


    private val onPeerConnectionClosedSubject = PublishSubject.create<Boolean>()
    val onPeerConnectionClosed get() = onPeerConnectionClosedSubject
    private val onRemoteRenderSubject = PublishSubject.create<JanusConnection>()
    val onRemoteRender get() = onRemoteRenderSubject
    private val onPeerConnectionErrorSubject = PublishSubject.create<String>()
    val onPeerConnectionError get() = onPeerConnectionErrorSubject
    private val onIceDisconnectedSubject = PublishSubject.create<Boolean>()
    val onIceDisconnected get() = onIceDisconnectedSubject


    /**
     * Handed to the factory in init; outgoing SDP and ICE are relayed to the websocket here, while
     * connection-state changes are surfaced through subjects.
     */
    private var peerConnectionEvents = object : AudioPeerConnectionClient.PeerConnectionEvents {
        // A local description is sent as the publisher's offer for its handle; if either the SDP
        // or the handle is null, nothing is sent.
        override fun onLocalDescription(sdp: SessionDescription?, handleId: BigInteger?) {
            Log.i(TAG, "onLocalDescription :${sdp?.type}")
            if(sdp != null && handleId != null) {
                webSocketChannel.publisherCreateOffer(handleId, sdp)
            }
        }

        override fun onIceCandidate(candidate: IceCandidate?, handleId: BigInteger?) {
            // 원격에 IceCandidate 정보 제공
            Log.i(TAG, "=========onIceCandidate========")
            // A null candidate marks the end of gathering, so it is reported as trickle completion
            // instead of a candidate; the handle id is passed on even when it is null.
            if(candidate != null) {
                webSocketChannel.trickleCandidate(handleId,candidate)
            } else {
                webSocketChannel.trickleCandidateComplete(handleId)
            }
        }



        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) {
        }

        override fun onIceConnected() {
            Log.i(TAG, "onIceConnected")
        }

        override fun onIceDisconnected() {
            Log.i(TAG, "onIceDisconnected")
            onIceDisconnectedSubject.onNext(true)
        }

        override fun onPeerConnectionClosed() {
            Log.i(TAG, "onPeerConnectionClosed")
            onPeerConnectionClosedSubject.onNext(true)
        }

        override fun onPeerConnectionStatsReady(reports: Array<out StatsReport>?) {
            Log.i(TAG, "onPeerConnectionStatsReady")
        }

        override fun onPeerConnectionError(description: String?) {
            Log.i(TAG, "onPeerConnectionError - $description")
            if(description != null) {
                onPeerConnectionErrorSubject.onNext(description)
            }
        }

        // A description reported for a remote handle is sent as the subscriber's answer through
        // the channel; null inputs are dropped silently.
        override fun onRemoteDescription(sdp: SessionDescription?, handleId: BigInteger?) {
            Log.i(TAG, "onRemoteDescription :${sdp?.type}")
            if(sdp != null && handleId != null) {
                webSocketChannel.subscriberCreateAnswer(handleId, sdp)
            }
        }

        override fun onRemoteRender(connection: JanusConnection?) {
            if(connection != null) {
                onRemoteRenderSubject.onNext(connection)
            }
        }

    }

    /**
     * Runs during construction, before onCreate, so it uses App.instance as its context because
     * the service's own Context is not attached yet; it must stay below peerConnectionEvents,
     * since Kotlin initializes properties in textual order.
     */
    init {
        peerConnectionClient.createPeerConnectionFactory(
            App.instance, peerConnectionParameters, peerConnectionEvents
        )

    }
    /**** RTC WebSocket 연결 & PeerConnection 생성*****/



    private val binder = LocalBinder()
    // Run time variable for notification
    private val notificationId = 2003
    /**
     * The same id is used to look up, create and target the channel, so changing it leaves an
     * existing channel under the old id in place.
     */
    private val channelId = "mentoring_audio_room_notification"


    /**
     * Every bind gets the same binder, so all clients share this one service instance.
     */
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * START_NOT_STICKY: the system will not recreate the service after killing it, and the start
     * intent itself is ignored.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        Log.i(TAG, "service onCreate")
    }

    /**
     * The notification and foreground state are dropped first, then the peer connection and socket
     * are closed through disconnect.
     */
    override fun onDestroy() {
        this.removeNotification()
        this.disconnect()
        Log.i(TAG, "service onDestroy")
        super.onDestroy()
    }

    interface ICallback {
        fun serviceStartPlaying()
        fun serviceStopPlaying(terminate:Boolean)
    }


    fun mWebSocketChannelInit(roomId: String?,
                              display : String?,
                              roomJoinInfo : RoomJoinInfoResponseModel.RoomInfo?,
                              isMicOn : Boolean = true
    ) {
        var socketAddress : String? = roomJoinInfo?.server
        if(socketAddress?.contains("ws://") == true) {
            // already has a scheme
        } else if(socketAddress?.contains("wss://") == true) {
            // already has a scheme
        } else if(socketAddress?.contains("8188") == true) {
            socketAddress = "ws://"+socketAddress
        } else if(socketAddress?.contains("8189") == true) {
            socketAddress = "wss://"+socketAddress
        } else {
            socketAddress = "wss://"+socketAddress
        }
        if(socketAddress != null) {
            webSocketChannel.initConnection(server = socketAddress, roomId, display, roomJoinInfo, micEnabled = isMicOn)
            // The delegate is attached after initConnection, so janusRtcInterface receives only
            // the callbacks the channel sends from this point on.
            webSocketChannel.setDelegate(janusRtcInterface)
        }
    }


    /**
     * Only the first entry of runningAppProcesses is examined, and the package name comparison
     * ignores case.
     */
    private fun isAppInForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        return appProcesses[0].processName.equals(packageName, true) && appProcesses[0].importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /**
     * On Android O and later, the channel is created only when the lookup returns null, using low
     * importance with no sound or vibration; on earlier versions this does nothing.
     */
    private fun ensureNotificationChannel() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            Log.i(TAG, "NotificationManager : $notificationManager ")
            var nChannel : NotificationChannel? = notificationManager.getNotificationChannel(channelId)
            Log.i(TAG, "NotificationChannel nChannel : $nChannel")
            if(nChannel == null) {
                nChannel = NotificationChannel(channelId, "멘토링", NotificationManager.IMPORTANCE_LOW)
                nChannel.description = "멘토링 채널"
                nChannel.setSound(null, null)
                nChannel.enableVibration(false)
                notificationManager.createNotificationChannel(nChannel)
            }
        }
    }


    @SuppressLint("UnspecifiedImmutableFlag")
    private fun buildNotification() {
        val notificationIntent = Intent(this, AudioRoomActivity::class.java)
        var pendingIntentFlags = 0
        // From Android S on, a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
        // there; earlier versions pass FLAG_UPDATE_CURRENT alone, which refreshes the extras of an
        // existing matching intent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentFlags = PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The Intent carries activity launch flags so an existing room activity is brought back
        // instead of a new one being started.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        contentIntent = null
        contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, pendingIntentFlags)

        // Builders on O and later need a channel id, so the channel is ensured first; older
        // versions use the constructor without a channel.
        val builder = when(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            true -> {
                this.ensureNotificationChannel()
                NotificationCompat.Builder(applicationContext, channelId)
            }
            else -> {
                NotificationCompat.Builder(applicationContext)
            }
        }
        notificationBuilder = builder
        notification?.flags = NotificationCompat.FLAG_ONGOING_EVENT
        val notificationBuilder = notificationBuilder?.setOngoing(true)
            ?.setSmallIcon(R.drawable.icon_widget_logo)
            ?.setContentText("멘토링 서비스가 백그라운드 실행중입니다.")
        notificationBuilder?.setSmallIcon(R.drawable.icon_widget_logo)
        notification = notificationBuilder?.setContentIntent(contentIntent)
            ?.build()
        Log.i(TAG, " ----> startForeground!! ")
    }

    /**
     * Build failures are only logged, which leaves notification as it was before, either null or
     * the previous build.
     */
    fun makeNotification() {
        Log.i(TAG, "makeNotification")
        try {
            buildNotification()
        } catch (e : Exception) {
            Log.i(TAG, e.toString())
        }
    }

    /**
     * Does nothing until makeNotification has produced a notification. startForeground and notify
     * share one id, so they refer to the same notification, and it is posted whether or not
     * foreground promotion happened.
     */
    fun showNotification() {
        try {
            Log.i(TAG, "showNotification")
            notification?.let {
                Log.i(TAG, "isForeground : ${isAppInForeground()}")
                // start as a foreground service only while the app is not in front
                if(!isAppInForeground()) {
                    startForeground(notificationId, it)
                }
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(notificationId, it)
            }
        } catch (e:Exception) {
            Log.e(TAG, e.message.toString())
        }
    }

    /**
     * On API 24 and later, the notification is also cancelled by id, because notify may have
     * posted it without the service ever being in the foreground.
     */
    fun removeNotification() {
        // 포그라운드 서비스 종료(알림 삭제)
        Log.i(TAG, "removeNotification")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            val notificationManager =  this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.cancel(notificationId)
        } else {
            stopForeground(true)
        }
    }

    fun listparticipantsInfo() {
        webSocketChannel.listparticipantsInfo()
    }


    /**
     * Flips the current state, with null counting as true, so from the default true the track is
     * disabled and false is emitted.
     */
    fun onToggleMic() {
        val enable = !(micEnabledSubject.value ?: true)
        peerConnectionClient.setAudioEnabled(enable)
        micEnabledSubject.onNext(enable)
    }

    // room 에 입장한 상태에서 음소거는 하지만 peerConnectionClient 의 AudioTrack 는 false 로 하고
    // 음소거 상태는 제어할수 있어야 함. 대기자 모드 일때 실행하기 위한 함수
    fun onToggleMicWaitingMode() {
        // Flips only the observed state and leaves the audio track untouched, so the emitted value
        // and the track can disagree.
        val enable = !(micEnabledSubject.value ?: true)
        micEnabledSubject.onNext(enable)
    }

    // 마이크 제어를 가능하게 하면서 처음 음소거로 시작하기 위한 함수, 보컬모드 일때 isMicOn 를 false 로 음소거 시작
    fun initializeMic(isMicOn: Boolean) {
        // Sets the starting state without touching the audio track.
        micEnabledSubject.onNext(isMicOn)

    }

    /**
     * Forces both the track and the observed state off, whatever their current values.
     */
    fun onTurnOffMic() {
        peerConnectionClient.setAudioEnabled(false)
        micEnabledSubject.onNext(false)
    }

    fun sendSoundInfo(muted: Boolean) {
        webSocketChannel.sendSoundinfo(muted)
    }

    fun setRemoteDescription(handleId: BigInteger, sdp: SessionDescription) {
        peerConnectionClient.setRemoteDescription(handleId, sdp)
    }

    /**
     * Also called from onDestroy; the peer connection is closed before the signaling socket.
     */
    fun disconnect() {
        peerConnectionClient.close()
        webSocketChannel.close()
    }

    /**
     * Hands back the live service object, so bound clients must be in the same process to call its
     * methods directly.
     */
    inner class LocalBinder : Binder() {
        val service: AudioService
            get() = this@AudioService

    }

    fun sendMessageDataChannel(msg: String) {
        peerConnectionClient.sendMessageDataChannel(msg)
    }
    /**
     * Each handle gets its own connection, built with the ICE server list from the room join info.
     */
    fun createPeerConnection(handleId: BigInteger, ice:  List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?) {
        peerConnectionClient.createPeerConnection(handleId, ice)
    }
    fun createOffer(handleId: BigInteger) {
        peerConnectionClient.createOffer(handleId)
    }

    fun closeHandleId(handleId: BigInteger) {
        peerConnectionClient.closeHandleId(handleId)
    }

    /**
     * The createdAnswer flag and the ICE list pass unchanged to the client, which applies the
     * remote SDP for that subscriber handle.
     */
    fun subscriberHandleRemoteJsep(handleId: BigInteger, sdp: SessionDescription, createdAnswer : Boolean, ice : List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?) {
        peerConnectionClient.subscriberHandleRemoteJsep(handleId, sdp, createdAnswer, ice)
    }

    companion object {
        const val TAG = "AudioService"
    }
}
