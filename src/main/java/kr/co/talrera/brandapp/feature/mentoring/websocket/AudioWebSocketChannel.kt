/*
 * Runs a Janus audiobridge signaling session over an OkHttp WebSocket and reports what happens to
 * a JanusRTCInterface delegate. Each reply starts the next step. onOpen sends create. The session
 * reply starts a 10-second keepalive and attaches the audiobridge plugin. The attach reply checks
 * whether the room exists, then either joins it or creates it and then joins. Requests that need a
 * reply store a JanusTransaction under a random id, and handleMessage runs it on a matching
 * success. Plugin events are routed by sender handle id through handles, and remote participants
 * are tracked by feed id in feeds.
 */
package kr.co.talrera.brandapp.feature.mentoring.websocket

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import java.math.BigInteger
import java.net.Proxy
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.mentoring.janus.JanusHandle
import kr.co.talrera.brandapp.feature.mentoring.janus.JanusRTCInterface
import kr.co.talrera.brandapp.feature.mentoring.janus.JanusTransaction
import kr.co.talrera.brandapp.feature.mentoring.janus.OnJoined
import kr.co.talrera.brandapp.feature.mentoring.janus.OnRemoteJsep
import kr.co.talrera.brandapp.feature.mentoring.janus.TransactionCallbackError
import kr.co.talrera.brandapp.feature.mentoring.janus.TransactionCallbackSuccess
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * Holds one connection at a time: initConnection replaces the client, the socket and the own
 * handle, and close releases them. Call setDelegate before initConnection, because early failures
 * are reported only through a delegate that is already set.
 */
class AudioWebSocketChannel(
    val preferences: PrefDefault,
    val appConfig: AppConfig
) {
    /**
     * Built anew in each initConnection; close shuts down its dispatcher, so a closed client is
     * never reused.
     */
    private var okHttpClient: OkHttpClient? = null
    /**
     * Null before connecting and after close, which makes every send in this class do nothing
     * through the safe call.
     */
    private var webSocket: WebSocket? = null
    private var delegate: JanusRTCInterface? = null
    /**
     * Describes this client in the room and is set in initConnection. publisherDestroy and
     * publisherLeave read it without an isInitialized check, so they need that call first, while
     * listInfo, listparticipantsInfo and sendSoundinfo skip silently.
     */
    private lateinit var myHandle: JanusHandle
    private var roomId: String? = null
    private var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    /**
     * Janus session id from the create reply; until then it is null and putOpt leaves session_id
     * out of outgoing requests.
     */
    private var sessionId: BigInteger? = null
    /**
     * Pending requests keyed by transaction id. They are written from the calling thread and read
     * on OkHttp's listener thread, hence the concurrent map. An entry leaves on its success, ack
     * or error reply.
     */
    private val transactions = ConcurrentHashMap<String, JanusTransaction>()
    /**
     * Attached plugin handles keyed by Janus handle id; handleMessage looks up each event's sender
     * here and drops events from unknown handles.
     */
    private val handles = ConcurrentHashMap<BigInteger, JanusHandle>()
    /**
     * Remote participants keyed by feed id, filled by handleParticipant and emptied entry by entry
     * by leaving events.
     */
    private val feeds = ConcurrentHashMap<String, JanusHandle>()

    /**
     * The keepalive loop runs on the main looper, separate from the socket's own threads.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Sent as muted = !micOn when joining, so false joins the room muted.
     */
    private var micOn = true
    /**
     * Started only after the session id is known, it reschedules itself until close removes it;
     * posting it twice would run two overlapping loops, since removeCallbacks is the only stop.
     */
    private val keepAliveRunnable = object : Runnable {
        override fun run() {
            sendKeepAlive() // keepalive 전송
            mainHandler.postDelayed(this, 10_000) // 10초 후 다시 반복 (재귀)
        }
    }

    // region 웹소켓 생성/종료
    /**
     * websocket 연결
     *
     * @params url websocket url
     */
    fun initConnection(
        url: String, roomId: String?,
        display: String?, roomInfo: RoomJoinInfoResponseModel.RoomInfo?,
        isMicOn: Boolean = true
    ) {

        this.roomInfo = roomInfo
        this.roomId = roomId
        this.micOn = isMicOn
        // The new own handle is marked as host and keeps only the display name; its handle id and
        // feed id are filled in later by the attach reply and the joined event.
        myHandle = JanusHandle().apply {
            this.display = display
            this.isHost = true
        }
        Log.i(TAG, "socket url = $url")
        // Any exception while building the client or the request, such as a malformed url, is
        // reported through webSocketExceptionEvent instead of being thrown to the caller.
        try {
            // The logging interceptor at BODY level writes full request and response bodies to the
            // log; the plain interceptor forwards each request unchanged. Connect and read both
            // time out after 30 seconds.
            val builder = OkHttpClient.Builder()
                .addNetworkInterceptor(
                    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                )
                .addInterceptor(Interceptor { chain -> chain.proceed(chain.request()) })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

            // Sandbox builds bypass any system proxy and connect directly.
            if (appConfig.isSandbox()) {
                builder.proxy(Proxy.NO_PROXY)
            }

            okHttpClient = builder.build()
            val request: Request = Request.Builder().url(url).build()
            // OkHttp calls these listener methods on its own thread, so handleMessage and every
            // delegate callback reached from them run off the main thread.
            webSocket = okHttpClient?.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    Log.i(TAG, "onOpen")
                    // The whole setup chain starts here; nothing is sent before the socket is
                    // open.
                    createSession()
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    Log.i(TAG, "onMessage = $text")
                    handleMessage(text)
                }

                // Binary frames are only logged; only text frames feed handleMessage.
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    Log.i(TAG, "onMessage2")
                }

                // None of these three handlers stops the keepalive or clears state; only close
                // does that.
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    Log.i(TAG, " room janus signaling cancelled - onClosing")
                    delegate?.webSocketonClosingEvent()
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    Log.i(TAG, "room janus signaling cancelled - onClosed")
                    delegate?.webSocketonClosedEvent()
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    Log.i(TAG, "room janus signaling onFailure = $t")
                    delegate?.webSocketonFailureEvent()
                }
            })
        } catch (e: Exception) {
            Log.i(TAG, "room janus signaling exception = " + e)
            delegate?.webSocketExceptionEvent()
        }
    }

    /**
     * Tears down the socket, then the client, then the keepalive. Nulling the fields makes later
     * sends and a repeated close do nothing, and initConnection must run again before any request
     * goes out.
     */
    fun close() {
        webSocket?.run {
            cancel()
            close(NORMAL_CLOSURE_STATUS, "Android: User exited the mentoring.")
            webSocket = null
        }

        okHttpClient?.run {
            // Drops pooled connections and stops the dispatcher's threads, so this client instance
            // can open no new calls.
            connectionPool.evictAll()
            dispatcher.executorService.shutdown()
            okHttpClient = null
        }

        // keepalive 중지
        mainHandler.removeCallbacks(keepAliveRunnable)
    }

    fun setDelegate(delegate: JanusRTCInterface?) {
        this.delegate = delegate
    }
    // endregion

    // region Create/destroy room
    @SuppressLint("LogNotTimber")
    internal fun createRoom(handle: JanusHandle) {
        // Registered so that the create reply triggers joinRoom with the same handle; an error
        // reply only removes the entry.
        val tid = randomTransactionId(12)
        val transaction = JanusTransaction().apply {
            this.tid = tid
            this.success = TransactionCallbackSuccess { joinRoom(handle) }
            this.error = TransactionCallbackError { }
        }
        transactions[tid] = transaction
        val obj = JSONObject()
        val body = JSONObject()
        try {
            // The admin key is sent both in the body and at the top level of the request.
            body.putOpt("request", "create")
            body.putOpt("room", roomId)
            body.putOpt("secret", roomInfo?.adminKey)
            obj.putOpt("janus", "message")
            obj.putOpt("body", body)
            obj.putOpt("transaction", tid)
            obj.putOpt("session_id", sessionId)
            obj.putOpt("handle_id", handle.handleId)
            obj.putOpt("secret", roomInfo?.adminKey)
            obj.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(TAG, "createRoom websocket send $obj")
        webSocket?.send(obj.toString())
    }

    @SuppressLint("LogNotTimber")
    fun publisherDestroy() {
        // Asks the server to destroy the room using the admin key. The transaction is not
        // registered, so any reply only passes through the generic branches of handleMessage,
        // where a destroyed audiobridge event leads to destoryToken.
        val obj = JSONObject()
        val body = JSONObject()
        try {
            body.putOpt("request", "destroy")
            body.putOpt("room", roomId)
            body.putOpt("secret", roomInfo?.adminKey)
            obj.putOpt("janus", "message")
            obj.putOpt("body", body)
            obj.putOpt("transaction", randomTransactionId(12))
            obj.putOpt("session_id", sessionId)
            obj.putOpt("handle_id", myHandle.handleId)
            obj.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(TAG, "websocket send $obj")
        webSocket?.send(obj.toString())
    }
    // endregion

    // region Create session
    private fun createSession() {
        // The success callback runs on OkHttp's thread. It parses the session id, hands the
        // keepalive to the main looper and attaches the plugin, in that order, so the attach
        // request already carries the session id.
        val tid = randomTransactionId(12)
        val transaction = JanusTransaction().apply {
            this.tid = tid
            // If the reply has no data object, the session id falls back to 0.
            this.success = TransactionCallbackSuccess { jo ->
                sessionId = BigInteger(jo?.optJSONObject("data")?.optString("id") ?: "0")

                // 10초마다 ping 보내기 시작
                mainHandler.post(keepAliveRunnable)

                publisherCreateAudioRoomHandle()
            }
            this.error = TransactionCallbackError { }
        }
        transactions[tid] = transaction
        val obj = JSONObject()
        try {
            obj.putOpt("janus", "create")
            obj.putOpt("transaction", tid)
            obj.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(TAG, "websocket send $obj")
        webSocket?.send(obj.toString())
    }
    // endregion

    // region Room check
    @SuppressLint("LogNotTimber")
    private fun isExistRoom(handle: JanusHandle) {
        // The exists flag is read from plugindata.data. A missing flag counts as false, so the
        // room is then created before joining.
        val tid = randomTransactionId(12)
        val transaction = JanusTransaction().apply {
            this.tid = tid
            this.success = TransactionCallbackSuccess { jo ->
                // 방이 있으면 바로 입장, 없으면 생성 후 입장
                val exists = jo?.optJSONObject("plugindata")?.optJSONObject("data")
                    ?.optBoolean("exists") ?: false
                if (exists) joinRoom(handle) else createRoom(handle)
            }
            this.error = TransactionCallbackError { }
        }
        transactions[tid] = transaction
        val obj = JSONObject()
        val body = JSONObject()
        try {
            body.putOpt("request", "exists")
            body.putOpt("room", roomId)
            obj.putOpt("janus", "message")
            obj.putOpt("body", body)
            obj.putOpt("transaction", tid)
            obj.putOpt("session_id", sessionId)
            obj.putOpt("handle_id", handle.handleId)
            obj.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(TAG, "createRoom websocket send $obj")
        webSocket?.send(obj.toString())
    }

    @SuppressLint("LogNotTimber")
    private fun sendKeepAlive() {
        // Refreshes the session only, so it carries no handle_id. Its transaction is not
        // registered, so the ack that removes it finds nothing.
        val tid = randomTransactionId(12)

        val obj = JSONObject()

        try {
            obj.putOpt("janus", "keepalive")
            obj.putOpt("session_id", sessionId)
            obj.putOpt("transaction", tid)
            obj.putOpt("token", roomInfo?.token)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "websocket send $obj")
        webSocket?.send(obj.toString())
    }
    // endregion

    // region Handle message
    @SuppressLint("LogNotTimber")
    private fun handleMessage(message: String) {
        Log.i(TAG, "onMessage$message")
        try {
            val msg = JSONObject(message)
            // This first pass handles reply types that need no handle. Each branch returns, so
            // only other types reach the sender lookup below.
            when (msg.optString("janus")) {
                "success" -> {
                    // The callback runs before the entry is removed; for an id that was never
                    // registered, such as those from the list requests, nothing runs.
                    val tid = msg.optString("transaction")
                    transactions[tid]?.success?.success(msg)
                    transactions.remove(tid)
                    return
                }

                "webrtcup" -> {
                    delegate?.webrtcUp()
                    return
                }

                "hangup" -> {
                    return
                }

                "ack" -> {
                    // Removing the entry on ack means a later success carrying the same
                    // transaction id finds no callback.
                    Log.i(TAG, "Just an ack")
                    val tid = msg.optString("transaction")
                    transactions.remove(tid)
                    return
                }

                "error" -> {
                    val tid = msg.optString("transaction")
                    transactions.remove(tid)
                    // Code 403 goes to expireToken and code 4546 to destoryToken, and other codes
                    // are dropped. A missing code makes getInt throw, which the outer catch
                    // absorbs after the transaction is already removed.
                    val error = msg.optJSONObject("error")
                    val code = error?.getInt("code")
                    if (code == 403) {
                        delegate?.expireToken()
                    } else if (code == 4546) {
                        delegate?.destoryToken()
                    }
                    return
                }
            }
            // Every remaining message must name a sender handle that is in handles; otherwise it
            // is logged and dropped.
            val handle =
                handles[BigInteger(msg.optString("sender"))] ?: run {
                    Log.i(TAG, "missing handle")
                    return
                }
            when (msg.optString("janus")) {
                "event" -> {
                    val data = msg.optJSONObject("plugindata")?.optJSONObject("data")
                    // A joined event carries this client's feed id. onJoined reaches
                    // onPublisherJoined, and myHandle gets the feed id before settingMyInfo is
                    // called again. Processing then continues into the checks below.
                    val hasJoined = data?.optString("audiobridge") == "joined"
                    if (hasJoined) {
                        val feedId = data.optString("id")
                        if (!TextUtils.isEmpty(feedId)) {
                            Log.i(TAG, "audiobridge onJoined myId = $feedId")
                            handle.onJoined?.onJoined(handle)
                            myHandle.feedId = feedId
                            delegate?.settingMyInfo(myHandle)
                        }
                    }
                    // participants 채로 들어올 경우
                    val participants = data?.optJSONArray("participants")
                    // Participants listed in a joined event are passed with hasJoined true, and
                    // those from later events with false. Returning here skips the leaving,
                    // talking and jsep checks for this message.
                    if (participants != null && participants.length() > 0) {
                        for (i in 0 until participants.length()) {
                            Log.i(TAG, "***participants***")
                            val p = participants.optJSONObject(i)
                            handleParticipant(p, hasJoined)
                        }
                        return
                    }
                    // A leaving value of ok answers this client's own leave. Any other value is a
                    // feed id, and an id missing from feeds is ignored.
                    val leaving = data?.optString("leaving") ?: ""
                    if (!TextUtils.isEmpty(leaving)) {
                        Log.i(TAG, "leaving = $leaving")
                        if (leaving == "ok") {
                            delegate?.onClosing()
                            return
                        }
                        // The delegate hears onLeavingAudio before the feed leaves the map, and
                        // removeAudioFeedInfo after.
                        val leavingFeed: JanusHandle? = feeds[leaving]
                        leavingFeed?.feedId?.let { idx ->
                            delegate?.onLeavingAudio(idx)
                            feeds.remove(idx)
                            delegate?.removeAudioFeedInfo(idx)
                        }
                        return
                    }
                    // Unpublished notices are only logged.
                    val unpublished = data?.optString("unpublished") ?: ""
                    if (!TextUtils.isEmpty(unpublished)) {
                        Log.i(TAG, "unpublished = $unpublished")
                        return
                    }
                    val audioroom = data?.optString("audiobridge")
                    if (!TextUtils.isEmpty(audioroom)) {
                        // talking and stopped-talking carry a feed id; an empty id is skipped.
                        if (audioroom == "talking") {
                            val id = data.optString("id")
                            if (id != "") delegate?.talkingFeed(id)
                            return
                        } else if (audioroom == "stopped-talking") {
                            val id = data.optString("id")
                            if (id != "") delegate?.stopTalkingFeed(id)
                            return
                        } else if (audioroom == "updated") {
                            // An updated event's jsep is passed with createdAnswer false, while
                            // the fallback below passes true.
                            val jsep = msg.optJSONObject("jsep")
                            if (jsep != null) {
                                val jsepStr = jsep.toString()
                                // The pattern has doubled backslashes because it works on the JSON
                                // text, where the SDP's line breaks appear as the two-character
                                // sequences \r and \n. An attribute line a=extmap-allow-mixed
                                // followed by its CRLF is removed whole, and the other lines stay
                                // intact.
                                val newJsepStr =
                                    jsepStr.replace("a=extmap-allow-mixed\\r\\n", "")
                                val newJsep = JSONObject(newJsepStr)
                                Log.i(TAG, "onMessage jsep = $newJsep")
                                handle.onRemoteJsep?.onRemoteJsep(handle, newJsep, false)
                            }
                            return
                        } else if (audioroom == "destroyed") {
                            // A destroyed room is reported through the same delegate call as error
                            // code 4546.
                            delegate?.destoryToken()
                            return
                        }
                        // Any other audiobridge value that comes with a jsep forwards it with
                        // createdAnswer true, including a joined event without participants;
                        // without a jsep nothing more happens.
                        val jsep = msg.optJSONObject("jsep")
                        if (jsep != null) {
                            val jsepStr = jsep.toString()
                            val newJsepStr = jsepStr.replace("a=extmap-allow-mixed\\r\\n", "")
                            val newJsep = JSONObject(newJsepStr)
                            Log.i(TAG, "onMessage jsep = $newJsep")
                            handle.onRemoteJsep?.onRemoteJsep(handle, newJsep, true)
                            return
                        }
                    }
                }

                "detached" -> {
                    // Detached events are ignored, as is any type not listed here.
                    return
                }

                "media" -> {
                    // Forwards the media event's receiving flag; a missing flag reads as false.
                    val receiving = msg.optBoolean("receiving")
                    delegate?.receiving(receiving)
                    return
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    // endregion

    // region Attach audio room handle
    @SuppressLint("LogNotTimber")
    private fun publisherCreateAudioRoomHandle() {
        Log.i(TAG, "publisherCreateAudioRoomHandle")
        val tid = randomTransactionId(12)
        val transaction = JanusTransaction().apply {
            this.tid = tid
            this.success = TransactionCallbackSuccess { jo ->
                val handle = JanusHandle()
                handle.handleId = BigInteger(jo?.optJSONObject("data")?.optString("id") ?: "0")
                handles[handle.handleId ?: BigInteger("0")] = handle
                // The joined event and the configure answer reach the service through these.
                handle.onJoined = object : OnJoined {
                    override fun onJoined(jh: JanusHandle?) {
                        jh?.handleId?.let { delegate?.onPublisherJoined(it) }
                    }
                }
                handle.onRemoteJsep = object : OnRemoteJsep {
                    override fun onRemoteJsep(jh: JanusHandle?, jsep: JSONObject?, createdAnswer: Boolean) {
                        // Only a jsep on a handle with an id is forwarded, and the createdAnswer
                        // flag is not passed on.
                        val id = jh?.handleId ?: return
                        jsep?.let { delegate?.onPublisherRemoteJsep(id, it) }
                    }
                }
                // myHandle shares the attached handle id, so listInfo, listparticipantsInfo,
                // sendSoundinfo, publisherLeave and publisherDestroy all address this plugin
                // handle.
                myHandle.handleId = handle.handleId
                delegate?.settingMyInfo(myHandle)
                isExistRoom(handle)
            }
            this.error = TransactionCallbackError { }
        }
        transactions[tid] = transaction
        val obj = JSONObject()
        try {

            obj.putOpt("janus", "attach")
            obj.putOpt("plugin", "janus.plugin.audiobridge")
            obj.putOpt("transaction", tid)
            obj.putOpt("session_id", sessionId)
            obj.putOpt("secret", roomInfo?.adminKey)
            obj.putOpt("token", roomInfo?.token)
            obj.putOpt("opaque_id", preferences.memIdx)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(TAG, "publisherCreateHandle websocket send $obj")
        webSocket?.send(obj.toString())
    }
    // endregion

    // region Join audio room
    internal fun joinRoom(handle: JanusHandle) {
        // Not registered as a transaction. The outcome arrives as an event from this handle, whose
        // joined branch in handleMessage continues the flow.
        val obj = JSONObject()
        val body = JSONObject()
        try {
            body.putOpt("request", "join")
            body.putOpt("room", roomId)
            body.putOpt("display", myHandle.display)
            // The room pin comes from preferences, not from roomInfo.
            body.putOpt("pin", preferences.janusSecretKey)
            body.putOpt("muted", !micOn)
            // These two audiobridge settings govern when the server sends the talking and
            // stopped-talking events handled in handleMessage.
            body.putOpt("audio_level_average", 50)
            body.putOpt("audio_active_packets", 5)

            obj.putOpt("janus", "message")
            obj.putOpt("body", body)
            obj.putOpt("transaction", randomTransactionId(12))
            obj.putOpt("session_id", sessionId)
            obj.putOpt("handle_id", handle.handleId)
            obj.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(TAG, "websocket send $obj")
        webSocket?.send(obj.toString())
    }
    // endregion

    // region List room members
    fun listInfo() {
        // Does nothing until initConnection has set myHandle. Unlike listparticipantsInfo, this
        // request names no room.
        if (this::myHandle.isInitialized) {
            val body = JSONObject()
            val obj = JSONObject()
            try {
                body.putOpt("request", "list")
                obj.putOpt("janus", "message")
                obj.putOpt("body", body)
                obj.putOpt("transaction", randomTransactionId(12))
                obj.putOpt("session_id", sessionId)
                obj.putOpt("handle_id", myHandle.handleId)
                obj.putOpt("token", roomInfo?.token)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Log.i(TAG, "websocket send $obj")
            webSocket?.send(obj.toString())
        }
    }

    @SuppressLint("LogNotTimber")
    fun listparticipantsInfo() {
        // Same guard as listInfo; asks for the participants of the current roomId on the own
        // handle.
        if (this::myHandle.isInitialized) {
            val body = JSONObject()
            val obj = JSONObject()
            try {
                body.putOpt("request", "listparticipants")
                body.putOpt("room", roomId)
                obj.putOpt("janus", "message")
                obj.putOpt("body", body)
                obj.putOpt("transaction", randomTransactionId(12))
                obj.putOpt("session_id", sessionId)
                obj.putOpt("handle_id", myHandle.handleId)
                obj.putOpt("token", roomInfo?.token)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Log.i(TAG, "websocket send $obj")
            webSocket?.send(obj.toString())
        }
    }
    // endregion

    // region Leave publisher
    @SuppressLint("LogNotTimber")
    fun publisherLeave() {
        // Needs initConnection first because myHandle is read unguarded. A leaving value of ok in
        // the reply is what handleMessage turns into onClosing.
        val body = JSONObject()
        val obj = JSONObject()
        try {
            body.putOpt("request", "leave")
            body.putOpt("room", roomId)
            obj.putOpt("janus", "message")
            obj.putOpt("body", body)
            obj.putOpt("transaction", randomTransactionId(12))
            obj.putOpt("session_id", sessionId)
            obj.putOpt("handle_id", myHandle.handleId)
            obj.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(TAG, "websocket send $obj")
        webSocket?.send(obj.toString())
    }
    // endregion

    // region Sound info
    @SuppressLint("LogNotTimber")
    fun sendSoundinfo(muted: Boolean) {
        // Changes mute on the own handle without renegotiating media. It does not update micOn, so
        // a later joinRoom still uses the value given to initConnection.
        if (this::myHandle.isInitialized) {
            val body = JSONObject()
            val obj = JSONObject()
            try {
                body.putOpt("request", "configure")
                body.putOpt("muted", muted)
                obj.putOpt("janus", "message")
                obj.putOpt("body", body)
                obj.putOpt("transaction", randomTransactionId(12))
                obj.putOpt("session_id", sessionId)
                obj.putOpt("handle_id", myHandle.handleId)
                obj.putOpt("token", roomInfo?.token)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Log.i(TAG, "websocket send $obj")
            webSocket?.send(obj.toString())
        }
    }
    // endregion

    // region Publisher offer/config
    @SuppressLint("LogNotTimber")
    fun publisherCreateOffer(handleId: BigInteger?, sdp: SessionDescription) {
        // Sends the local SDP in a configure request on the handle the caller names. The answer
        // comes back as an event with a jsep, and for a handle registered in handles it reaches
        // onPublisherRemoteJsep.
        val body = JSONObject()
        val jsep = JSONObject()
        val obj = JSONObject()
        try {
            body.putOpt("request", "configure")
            body.putOpt("mute", false)
            jsep.putOpt("type", sdp.type)
            jsep.putOpt("sdp", sdp.description)
            obj.putOpt("janus", "message")
            obj.putOpt("body", body)
            obj.putOpt("jsep", jsep)
            obj.putOpt("transaction", randomTransactionId(12))
            obj.putOpt("session_id", sessionId)
            obj.putOpt("handle_id", handleId)
            obj.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(TAG, "websocket send $obj")
        webSocket?.send(obj.toString())
    }
    // endregion

    // region Subscriber answer/start
    @SuppressLint("LogNotTimber")
    fun subscriberCreateAnswer(handleId: BigInteger?, sdp: SessionDescription) {
        // Sends a local answer with a start request for the current room on the given handle; no
        // transaction is registered for it.
        val body = JSONObject()
        val jsep = JSONObject()
        val obj = JSONObject()
        try {
            body.putOpt("request", "start")
            body.putOpt("room", roomId)
            jsep.putOpt("type", sdp.type)
            jsep.putOpt("sdp", sdp.description)
            obj.putOpt("janus", "message")
            obj.putOpt("body", body)
            obj.putOpt("jsep", jsep)
            obj.putOpt("transaction", randomTransactionId(12))
            obj.putOpt("session_id", sessionId)
            obj.putOpt("handle_id", handleId)
            obj.putOpt("token", roomInfo?.token)
            Log.i(TAG, "-------------$obj")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(TAG, "websocket send $obj")
        webSocket?.send(obj.toString())
    }
    // endregion

    // region Trickle candidate
    @SuppressLint("LogNotTimber")
    fun trickleCandidate(handleId: BigInteger?, iceCandidate: IceCandidate) {
        // Each local ICE candidate is sent as soon as it is passed in, tied to the session and the
        // given handle, and no reply is awaited.
        val candidate = JSONObject()
        val obj = JSONObject()
        try {
            candidate.putOpt("candidate", iceCandidate.sdp)
            candidate.putOpt("sdpMid", iceCandidate.sdpMid)
            candidate.putOpt("sdpMLineIndex", iceCandidate.sdpMLineIndex)
            obj.putOpt("janus", "trickle")
            obj.putOpt("candidate", candidate)
            obj.putOpt("transaction", randomTransactionId(12))
            obj.putOpt("session_id", sessionId)
            obj.putOpt("handle_id", handleId)
            obj.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(TAG, "websocket send $obj")
        webSocket?.send(obj.toString())
    }

    fun trickleCandidateComplete(handleId: BigInteger?) {
        Log.i(TAG, "trickleCandidateComplete")

        val candidate = JSONObject()
        val obj = JSONObject()
        try {
            // A candidate object holding only completed true tells the server that no more
            // candidates follow.
            candidate.putOpt("completed", true)
            obj.putOpt("janus", "trickle")
            obj.putOpt("candidate", candidate)
            obj.putOpt("transaction", randomTransactionId(12))
            obj.putOpt("session_id", sessionId)
            obj.putOpt("handle_id", handleId)
            obj.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(TAG, "websocket send $obj")
        webSocket?.send(obj.toString())
    }
    // endregion

    // region Random transaction id
    private fun randomTransactionId(len: Int): String {
        // Each of the len characters is drawn from these 62 letters and digits with a fresh Random
        // per call, so 12 characters give 62^12 possible ids. Ids are not checked against
        // transactions, and a repeat would overwrite the pending entry.
        val ALPHABET =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val rnd = Random()
        val sb = StringBuilder(len)
        for (i in 0 until len) {
            sb.append(ALPHABET[rnd.nextInt(ALPHABET.length)])
        }
        return sb.toString()
    }
    // endregion

    // region Participant handler
    private fun handleParticipant(p: JSONObject, hasJoined: Boolean) {
        // Missing fields read as empty strings or false.
        val id = p.optString("id")
        val display = p.optString("display")
        val setup = p.optBoolean("setup")
        val muted = p.optBoolean("muted")
        val talking = p.optBoolean("talking")
        val handle = JanusHandle()
        // Each feed handle carries this client's own handle id; no separate handle is attached per
        // participant.
        handle.handleId = myHandle.handleId
        handle.feedId = id
        handle.display = display
        handle.setup = setup
        handle.muted = muted
        handle.talking = talking
        // A repeated id replaces the earlier entry, so a later participants list refreshes that
        // feed's state.
        feeds[handle.feedId ?: "00000000"] = handle
        delegate?.settingFeedInfo(handle, hasJoined)
    }
    // endregion

    companion object {
        private const val TAG = "WebSocketChannel"
        /**
         * 1000 is the WebSocket status code for a normal closure, used by close.
         */
        private const val NORMAL_CLOSURE_STATUS = 1000
    }

}
