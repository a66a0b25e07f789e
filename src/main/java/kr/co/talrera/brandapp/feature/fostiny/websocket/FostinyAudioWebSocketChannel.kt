/*
 * Runs the audio-room signaling for one call over a single OkHttp WebSocket that carries JSON
 * messages tagged by a "janus" field. Once the socket opens, a fixed chain of callbacks runs:
 * create a session, start the keep-alive, attach an audiobridge handle, ask whether the room
 * exists, create it if needed, then join. Each request that expects a reply stores its callbacks
 * in the transactions map under a random id, and handleMessage looks them up when a "success"
 * reply arrives. Plugin events are routed by the sender handle id to handles, while other
 * participants are tracked in feeds by their feed id. Results and room changes reach the
 * JanusRTCInterface delegate, so setDelegate should be called before initConnection.
 */
package kr.co.talrera.brandapp.feature.fostiny.websocket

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
import kr.co.talrera.brandapp.feature.fostiny.janus.JanusHandle
import kr.co.talrera.brandapp.feature.fostiny.janus.JanusRTCInterface
import kr.co.talrera.brandapp.feature.fostiny.janus.JanusTransaction
import kr.co.talrera.brandapp.feature.fostiny.janus.OnJoined
import kr.co.talrera.brandapp.feature.fostiny.janus.OnRemoteJsep
import kr.co.talrera.brandapp.feature.fostiny.janus.TransactionCallbackError
import kr.co.talrera.brandapp.feature.fostiny.janus.TransactionCallbackSuccess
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
 * Holds one connection at a time: initConnection overwrites the client, socket, room fields and
 * myHandle, and close tears the client and socket down again.
 */
class FostinyAudioWebSocketChannel (
    val preferences: PrefDefault
    , val appConfig: AppConfig
) {

    /**
     * Built fresh by initConnection; close shuts down its dispatcher executor, so a closed client
     * is not reused.
     */
    private var okHttpClient: OkHttpClient? = null
    /**
     * Every send goes through a safe call on this field, so a send after close, or before the
     * socket is built, does nothing.
     */
    private var webSocket: WebSocket? = null
    /**
     * Our own participant: display and host are set in initConnection, handleId after attach, and
     * feedId after the joined event. Methods that read it before initConnection has run would
     * throw, which is why the public senders check isInitialized.
     */
    private lateinit var myHandle: JanusHandle

    /**
     * Comes from the create reply and is put into every later request, so requests sent before
     * that reply carry no session_id.
     */
    private var sessionId: BigInteger? = null
    private var delegate: JanusRTCInterface? = null

    private var roomId: String? = null
    private var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null

    /**
     * Pending request callbacks keyed by transaction id; an entry is removed on a success, ack or
     * error reply for its id.
     */
    private val transactions = ConcurrentHashMap<String, JanusTransaction>()
    /**
     * Handles keyed by the handle id from the attach reply; handleMessage only processes events
     * whose sender is in this map.
     */
    private val handles = ConcurrentHashMap<BigInteger, JanusHandle>()
    /**
     * Other participants keyed by feed id; a later entry with the same id replaces the earlier
     * one, and a leaving event removes it.
     */
    private val feeds = ConcurrentHashMap<String, JanusHandle>()

    /**
     * Runs the keep-alive loop on the main thread, while socket callbacks run on OkHttp's threads.
     */
    private var handler = Handler(Looper.getMainLooper())

    private var micOn = true

    /**
     * Tears down the socket, the HTTP client and the keep-alive loop, nulling both references so
     * later sends become no-ops. The transactions, handles and feeds maps are left as they are.
     */
    fun close() {
        webSocket?.let {
            it.cancel()
            it.close(1000, "Android: User exited the mentoring.")
            webSocket = null
        }
        okHttpClient?.let {
            // Evicting the pool and shutting down the dispatcher executor releases the client's
            // threads and connections.
            it.connectionPool.evictAll()
            it.dispatcher.executorService.shutdown()
            okHttpClient = null
        }
        // Stops the 10-second keep-alive loop; without this, sendKeepAlive would keep being posted
        // after the socket is gone.
        handler.removeCallbacks(keepAliveRunnable)
    }

    /**
     * Starts the whole join flow: this only opens the socket, and the rest of the chain runs from
     * onOpen. For example, isMicOn = false is stored here and later makes joinRoom send muted =
     * true.
     */
    fun initConnection(url: String, roomId: String?, display: String?, roomInfo: RoomJoinInfoResponseModel.RoomInfo?, isMicOn: Boolean = true) {
        this.roomInfo = roomInfo
        this.roomId = roomId
        this.micOn = isMicOn

        // Replaces any earlier myHandle, so a second call starts with a handle that has no
        // handleId or feedId yet.
        myHandle = JanusHandle().also { mh ->
            mh.display = display
            mh.host = true
        }

        Log.i(TAG, "socket url = $url")

        try {
            // Logs full bodies at network level, and the plain interceptor passes each request
            // through unchanged.
            val builder = OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                .addInterceptor(Interceptor { chain -> chain.proceed(chain.request()) })
                .run {
                    // run returns the result of readTimeout, which is the same builder, so later
                    // calls can keep configuring it.
                    connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                }
            // In sandbox builds, connections go direct and skip any system proxy.
            if (appConfig.isSandbox()) {
                builder.proxy(Proxy.NO_PROXY)
            }
            okHttpClient = builder.build()

            val request = Request.Builder()
                .url(url)
                .build()

            // OkHttp calls these listener methods on its own background threads, so the delegate
            // callbacks below are not on the main thread.
            webSocket = okHttpClient?.newWebSocket(request, object : WebSocketListener() {
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    Log.i(TAG, "room janus signaling cancelled - onClosed")
                    delegate?.webSocketonClosedEvent()
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    Log.i(TAG, " room janus signaling cancelled - onClosing")
                    delegate?.webSocketonClosingEvent()
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    Log.i(TAG, "room janus signaling onFailure = $t")
                    delegate?.webSocketonFailureEvent()
                }

                // Every text frame goes to handleMessage; binary frames are only logged.
                override fun onMessage(webSocket: WebSocket, text: String) {
                    Log.i(TAG, "onMessage = $text")

                    handleMessage(text)
                }

                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    Log.i(TAG, "onMessage2")
                }

                // Session creation must wait until the socket is open, because a send before then
                // has nowhere to go.
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    Log.i(TAG, "onOpen")

                    createSession()
                }
            })
        } catch (e: Exception) {

            // Only errors thrown while building the client or request land here; failures after
            // the socket starts are reported through onFailure.
            Log.i(TAG, "room janus signaling exception = $e")

            delegate?.webSocketExceptionEvent()
        }
    }

    /**
     * First step of the chain: sends "create" and, when the reply arrives, stores the session id,
     * starts the keep-alive loop and attaches the audiobridge handle.
     */
    private fun createSession() {
        val transaction = randomTransactionId(12)
        val hearThrough = JanusTransaction().also {
            it.tid = transaction
            it.success = object : TransactionCallbackSuccess {
                override fun success(jo: JSONObject?) {
                    // If the reply or its data object is null, the id falls back to "0".
                    sessionId = BigInteger(jo?.optJSONObject("data")?.optString("id") ?: "0")

                    // The first keep-alive goes out at once, and keepAliveRunnable then re-posts
                    // itself every 10 seconds.
                    handler.post(keepAliveRunnable)

                    // Attaching needs sessionId, so it is started only from this success callback.
                    publisherCreateAudioRoomHandle()
                }
            }
            it.error = object : TransactionCallbackError {
                override fun error(jo: JSONObject?) {
                }
            }
        }

        // Registered before sending, so a fast reply can still find its callback in handleMessage.
        transactions[transaction] = hearThrough

        var request = JSONObject()
        try {
            request.putOpt("janus", "create")
            request.putOpt("transaction", transaction)
            request.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        Log.i(TAG, "websocket send ${maskSecrets(request)}")

        webSocket?.send(request.toString())
    }

    /**
     * Sends a keep-alive, then schedules itself again 10 s later on the main looper until close
     * removes it.
     */
    private val keepAliveRunnable = object : Runnable {
        override fun run() {
            sendKeepAlive()
            handler.postDelayed(this, 10 * 1000)
        }
    }

    /**
     * Keeps the session alive and has no transaction entry, so its reply is not tracked.
     */
    private fun sendKeepAlive() {
        val transaction = randomTransactionId(12)

        val request = JSONObject()
        try {
            request.putOpt("janus", "keepalive")
            request.putOpt("session_id", sessionId)
            request.putOpt("transaction", transaction)
            request.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "websocket send ${maskSecrets(request)}")

        webSocket?.send(request.toString())
    }

    /**
     * Dispatches one incoming frame. Replies that carry a transaction id ("success", "ack",
     * "error") are handled first and return early. "hangup" and "detached" are ignored. Everything
     * else needs a sender found in handles: "event" frames drive the room logic, and "media"
     * frames report the receiving flag. Only JSONException is caught here.
     */
    private fun handleMessage(message: String) {
        Log.i(TAG, """onMessage$message""")
        try {
            val json = JSONObject(message)
            val ack = json.optString("janus")

            if (ack == "success") {
                val transaction = json.optString("transaction")
                // Looks up the callback stored by the request that used this transaction id; ids
                // with no entry, such as joinRoom's, just fall through to the removal.
                val cb = transactions[transaction]
                if (cb?.success != null) {
                    cb.success?.success(json)
                }
                transactions.remove(transaction)

                return
            } else if (ack == "hangup") {
                return
            } else if (ack == "webrtcup") {
                delegate?.webrtcUp()

                return
            } else if (ack == "ack") {
                Log.i(TAG, "Just an ack")
                val transaction = json.optString("transaction")
                transactions.remove(transaction)
                return
            } else if (ack == "error") {
                val transaction = json.optString("transaction")
                transactions.remove(transaction)

                var error: Int? = null
                val errorJson = json.optJSONObject("error")
                if (errorJson != null) {
                    error = errorJson.getInt("code")
                }

                // Code 403 goes to expireToken and 4546 to destoryToken; any other code, or an
                // error with no error object, only removes the transaction.
                if (error != null && error == 403) {
                    delegate?.expireToken()
                }else if(error != null && error == 4546){
                    delegate?.destoryToken()
                }

                return
            }

            // Events are matched to a handle by their sender id. Only the handle from
            // publisherCreateAudioRoomHandle is ever put in handles, so events from any other
            // sender are only logged.
            val sender = json.optString("sender")
            val handle = handles[BigInteger(sender)]
            if (handle == null) {
                Log.i(TAG, "missing handle")
            } else if (ack == "event") {

                val pluginData = json.optJSONObject("plugindata")
                val data = if (pluginData == null) {
                    null
                } else {
                    pluginData.optJSONObject("data")
                }

                // The joined event carries our own id, which becomes myHandle.feedId, and onJoined
                // lets the delegate go on with publishing.
                var joined = data?.optString("audiobridge") == "joined"
                if (joined) {
                    val myId = data?.optString("id")
                    if(myId != null && myId != ""){
                        Log.i(TAG, "audiobridge " + "onJoined myId = $myId")

                        handle.onJoined?.onJoined(handle)
                        myHandle.feedId = myId
                        delegate?.settingMyInfo(myHandle)
                    }

                    // An empty participants list in the joined event tells the delegate that no
                    // other feeds exist yet.
                    val users = data?.optJSONArray("participants")
                    if (users != null) {
                        if(users.length() == 0){
                            Log.i(TAG, "audiobridge onJoined participants participants.length() = " + users.length())
                            Log.i(TAG, "audiobridge onJoined noFeedInfo" )

                            delegate?.noFeedInfo()
                        }
                    }
                }

                // Runs for joined events and for later participant updates alike; the joined flag
                // tells settingFeedInfo which kind it was.
                val users = data?.optJSONArray("participants")
                if (users != null && users.length() > 0) {
                    for (i in 0 until users.length()) {
                        Log.i(TAG, "***participants***")
                        val user: JSONObject? = users.optJSONObject(i)
                        registerParticipant(user!!, joined)
                    }
                    Log.i(TAG, "***participants size*** = " + users.length())
                } else {
                    // The leaving check runs only when participants is missing or empty.
                    val leaving = if (data == null) {
                        ""
                    } else {
                        data.optString("leaving")
                    }

                    if (!TextUtils.isEmpty(leaving)) {
                        Log.i(TAG, "leaving = $leaving")

                        // "ok" answers our own leave request, while any other value is the id of a
                        // participant who left.
                        if(leaving == "ok"){
                            delegate?.onClosing()
                        }else{
                            // feeds is keyed by feed id and the entry's feedId is that same id, so
                            // removing by handleId removes this entry.
                            val leavingFeed = feeds[leaving!!]
                            if (leavingFeed != null) {
                                val handleId = leavingFeed.feedId
                                if (handleId != null) {
                                    delegate?.onLeavingAudio(handleId)
                                    feeds.remove(handleId)

                                    delegate?.removeAudioFeedInfo(handleId)
                                }
                            }
                        }
                    } else {
                        // Unpublished notices are only logged.
                        val unpublished = if (data == null) {
                            ""
                        } else {
                            data.optString("unpublished")
                        }

                        if (!TextUtils.isEmpty(unpublished)) {
                            Log.i(TAG, "unpublished = $unpublished")
                            return
                        } else {
                            val audiobridge = if (data == null) {
                                null
                            } else {
                                data.optString("audiobridge")
                            }

                            if (!TextUtils.isEmpty(audiobridge) && audiobridge != null) {
                                // talking and stopped-talking pass the speaker's id to the
                                // delegate; an empty id is skipped.
                                if (audiobridge == "talking") {
                                    val id = data!!.optString("id")
                                    if(id != ""){
                                        delegate?.talkingFeed(id)
                                    }

                                    return
                                } else if (audiobridge == "stopped-talking") {
                                    val id = data!!.optString("id")
                                    if(id != ""){
                                        delegate?.stopTalkingFeed(id)
                                    }

                                    return
                                } else if (audiobridge == "updated") {
                                    // An "updated" event with a jsep goes to onRemoteJsep with
                                    // createdAnswer = false; the remaining audiobridge events pass
                                    // true.
                                    val jsep = json.optJSONObject("jsep")
                                    if (jsep != null) {
                                        // In the JSON text, the SDP's CRLF appears as the escaped
                                        // characters backslash-r backslash-n, so this pattern with
                                        // literal backslashes removes the whole
                                        // a=extmap-allow-mixed line before the text is parsed
                                        // again.
                                        val removeJsepText = jsep.toString().replace("a=extmap-allow-mixed\\r\\n", "")
                                        val jsepReplaced = JSONObject(removeJsepText)
                                        Log.i(TAG, "onMessage jsep = $jsepReplaced")
                                        if (handle != null && handle.onRemoteJsep != null) {
                                            handle.onRemoteJsep!!.onRemoteJsep(handle, jsepReplaced, false)
                                        }
                                    }
                                    return
                                } else if (audiobridge == "destroyed") {
                                    delegate?.destoryToken()
                                    return
                                }

                                // Any other audiobridge event with a jsep, such as the answer to
                                // publisherCreateOffer, is forwarded as a remote description.
                                val jsep = json.optJSONObject("jsep")
                                if (jsep != null) {

                                    val removeJsepText = jsep.toString().replace("a=extmap-allow-mixed\\r\\n", "")

                                    val jsepReplaced = JSONObject(removeJsepText)
                                    Log.i(TAG, "onMessage jsep = $jsepReplaced")
                                    if (handle != null && handle.onRemoteJsep != null) {
                                        handle.onRemoteJsep!!.onRemoteJsep(handle, jsepReplaced, true)
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (ack == "detached") {
                return
            } else {
                // Only "media" frames are acted on here; they pass their receiving flag to the
                // delegate.
                if (ack == "media") {
                    val type =  json.optBoolean("receiving")
                    delegate?.receiving(type)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a fresh handle for one participant, stores it in feeds and reports it to the
     * delegate. The participant's fields are read with opt getters, so a missing field gives an
     * empty string or false.
     */
    private fun registerParticipant(user: JSONObject, isJoined: Boolean) {
        // participant fields: id, display, setup, muted, talking
        var handle: JanusHandle = JanusHandle()
        // Participant handles share our own handle id, because they only describe feeds and have
        // no handle of their own.
        handle.handleId = myHandle.handleId
        val id = user.optString("id")
        val display = user.optString("display")
        val setup = user.optBoolean("setup")
        val muted = user.optBoolean("muted")
        val talking = user.optBoolean("talking")

        handle.feedId = id
        handle.display = display
        handle.setup = setup
        handle.muted = muted
        handle.talking = talking

        feeds[handle.feedId ?: "00000000"] = handle

        delegate?.settingFeedInfo(handle, isJoined)
    }

    /**
     * Second step of the chain: attaches to the audiobridge plugin. On success it registers the
     * new handle, wires its callbacks, copies its id into myHandle and asks whether the room
     * exists.
     */
    private fun publisherCreateAudioRoomHandle() {
        Log.i(TAG, "publisherCreateAudioRoomHandle")
        val transaction = randomTransactionId(12)
        val awesomeDance = JanusTransaction().also {
            it.tid = transaction
            it.success = object : TransactionCallbackSuccess {
                override fun success(jo: JSONObject?) {
                    val newlyCreatedHandle = JanusHandle()
                    // As with the session id, a null reply or data object gives a handle id of
                    // "0".
                    newlyCreatedHandle.handleId = BigInteger(jo?.optJSONObject("data")?.optString("id") ?: "0")
                    handles[newlyCreatedHandle.handleId ?: BigInteger("0")] = newlyCreatedHandle
                    // The joined event and the configure answer reach the service through these.
                    newlyCreatedHandle.onJoined = object : OnJoined {
                        override fun onJoined(jh: JanusHandle?) {
                            jh?.handleId?.let { delegate?.onPublisherJoined(it) }
                        }
                    }
                    newlyCreatedHandle.onRemoteJsep = object : OnRemoteJsep {
                        override fun onRemoteJsep(jh: JanusHandle?, jsep: JSONObject?, createdAnswer: Boolean) {
                            val id = jh?.handleId ?: return
                            jsep?.let { delegate?.onPublisherRemoteJsep(id, it) }
                        }
                    }
                    // myHandle carries the plugin handle id from here on, so sendSoundinfo,
                    // listInfo, publisherLeave and the others address this handle.
                    myHandle.handleId = newlyCreatedHandle.handleId

                    delegate?.settingMyInfo(myHandle)

                    isExistRoom(newlyCreatedHandle)
                }
            }
            it.error = object : TransactionCallbackError {
                override fun error(jo: JSONObject?) {
                }
            }
        }

        transactions[transaction] = awesomeDance

        val request = JSONObject()
        try {
            request.putOpt("janus", "attach")
            request.putOpt("plugin", "janus.plugin.audiobridge")
            request.putOpt("transaction", transaction)
            request.putOpt("session_id", sessionId)
            request.putOpt("secret", roomInfo?.adminKey)
            request.putOpt("token", roomInfo?.token)
            // The member index from preferences is sent as opaque_id.
            request.putOpt("opaque_id", preferences.memIdx)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "publisherCreateHandle websocket send ${maskSecrets(request)}")

        webSocket?.send(request.toString())
    }

    /**
     * Third step: sends an "exists" request on the new handle and then either joins at once or
     * creates the room before joining.
     */
    private fun isExistRoom(handle: JanusHandle) {
        val transaction = randomTransactionId(12)
        val awesomeDance = JanusTransaction().also {
            it.tid = transaction
            it.success = object : TransactionCallbackSuccess {
                override fun success(jo: JSONObject?) {
                    // A missing plugindata or data object counts as not existing, which leads to
                    // createRoom.
                    val exists = jo?.optJSONObject("plugindata")?.optJSONObject("data")?.optBoolean("exists") ?: false
                    if (exists) {
                        joinRoom(handle)
                    } else {
                        createRoom(handle)
                    }
                }
            }
            it.error = object : TransactionCallbackError {
                override fun error(jo: JSONObject?) {
                }
            }
        }

        transactions[transaction] = awesomeDance

        val body = JSONObject()
        val request = JSONObject()
        try {
            body.putOpt("request", "exists")
            body.putOpt("room", roomId)

            request.putOpt("janus", "message")
            request.putOpt("body", body)
            request.putOpt("transaction", transaction)
            request.putOpt("session_id", sessionId)
            request.putOpt("handle_id", handle.handleId)
            request.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "createRoom websocket send ${maskSecrets(request)}")

        webSocket?.send(request.toString())
    }

    /**
     * Creates the room with the admin key, sent both in the body and at the top level, and joins
     * it once a success reply arrives.
     */
    internal fun createRoom(handle: JanusHandle) {
        val transaction = randomTransactionId(12)
        val hearThrough = JanusTransaction().also {
            it.tid = transaction
            it.success = object : TransactionCallbackSuccess {
                override fun success(jo: JSONObject?) {
                    joinRoom(handle)
                }
            }
            it.error = object : TransactionCallbackError {
                override fun error(jo: JSONObject?) {
                }
            }
        }

        transactions[transaction] = hearThrough

        val body = JSONObject()
        val request = JSONObject()
        try {
            body.putOpt("request", "create")
            body.putOpt("room", roomId)
            body.putOpt("secret", roomInfo?.adminKey)

            request.putOpt("janus", "message")
            request.putOpt("body", body)
            request.putOpt("transaction", transaction)
            request.putOpt("session_id", sessionId)
            request.putOpt("handle_id", handle.handleId)
            request.putOpt("secret", roomInfo?.adminKey)
            request.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "createRoom websocket send ${maskSecrets(request)}")

        webSocket?.send(request.toString())
    }

    /**
     * Final step: joins with our display name, the room pin from preferences and a muted flag
     * taken from the initial mic state. No transaction entry is stored, because the outcome
     * arrives as a joined event that handleMessage routes by sender.
     */
    internal fun joinRoom(handle: JanusHandle) {
        val body = JSONObject()
        val request = JSONObject()
        try {
            body.putOpt("request", "join")
            body.putOpt("room", roomId)
            body.putOpt("display", myHandle.display)
            body.putOpt("pin", preferences.janusSecretKey)
            // micOn = true sends muted = false, and micOn = false sends muted = true.
            body.putOpt("muted", !micOn)

            body.putOpt("audio_level_average", 50)
            body.putOpt("audio_active_packets", 5)

            request.putOpt("janus", "message")
            request.putOpt("body", body)
            request.putOpt("transaction", randomTransactionId(12))
            request.putOpt("session_id", sessionId)
            request.putOpt("handle_id", handle.handleId)
            request.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "websocket send ${maskSecrets(request)}")

        webSocket?.send(request.toString())
    }

    /**
     * Changes our mute state in the room with a configure request on our handle; it does nothing
     * if initConnection has not run yet.
     */
    fun sendSoundinfo(muted : Boolean) {
        if (!::myHandle.isInitialized) return
        val request = JSONObject()
        val body = JSONObject()
        try {

            request.putOpt("request", "configure")
            request.putOpt("muted", muted)
            body.putOpt("janus", "message")
            body.putOpt("body", request)
            body.putOpt("transaction", randomTransactionId(12))
            body.putOpt("session_id", sessionId)
            body.putOpt("handle_id", myHandle.handleId)
            body.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "websocket send ${maskSecrets(body)}")

        webSocket?.send(body.toString())
    }

    /**
     * Sends a "list" request on our handle; no transaction is stored, so the reply gets no
     * callback.
     */
    fun listInfo() {
        if (!::myHandle.isInitialized) return
        val request = JSONObject()
        val body = JSONObject()
        try {

            request.putOpt("request", "list")
            body.putOpt("janus", "message")
            body.putOpt("body", request)
            body.putOpt("transaction", randomTransactionId(12))
            body.putOpt("session_id", sessionId)
            body.putOpt("handle_id", myHandle.handleId)
            body.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "websocket send ${maskSecrets(body)}")

        webSocket?.send(body.toString())
    }

    /**
     * Asks for the participants of the current room; a reply with a non-empty participants list
     * would go through registerParticipant.
     */
    fun listparticipantsInfo() {
        if (!::myHandle.isInitialized) return
        val body = JSONObject()
        val request = JSONObject()
        try {

            body.putOpt("request", "listparticipants")
            body.putOpt("room", roomId)
            request.putOpt("janus", "message")
            request.putOpt("body", body)
            request.putOpt("transaction", randomTransactionId(12))
            request.putOpt("session_id", sessionId)
            request.putOpt("handle_id", myHandle.handleId)
            request.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "websocket send ${maskSecrets(request)}")

        webSocket?.send(request.toString())
    }

    /**
     * Sends our local SDP offer as a configure request on the given handle; the answer comes back
     * as an event with a jsep.
     */
    fun publisherCreateOffer(handleId: BigInteger?, sdp: SessionDescription) {
        val body = JSONObject()
        val jsep = JSONObject()
        val request = JSONObject()
        try {
            body.putOpt("request", "configure")
            body.putOpt("mute", false)

            jsep.putOpt("type", sdp.type)
            jsep.putOpt("sdp", sdp.description)

            request.putOpt("janus", "message")
            request.putOpt("body", body)
            request.putOpt("jsep", jsep)
            request.putOpt("transaction", randomTransactionId(12))
            request.putOpt("session_id", sessionId)
            request.putOpt("handle_id", handleId)
            request.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "websocket send ${maskSecrets(request)}")

        webSocket?.send(request.toString())
    }

    /**
     * Sends a local SDP answer with a "start" request for the current room.
     */
    fun subscriberCreateAnswer(handleId: BigInteger?, sdp: SessionDescription) {
        val body = JSONObject()
        val jsep = JSONObject()
        val request = JSONObject()
        try {
            body.putOpt("request", "start")
            body.putOpt("room", roomId)

            jsep.putOpt("type", sdp.type)
            jsep.putOpt("sdp", sdp.description)

            request.putOpt("janus", "message")
            request.putOpt("body", body)
            request.putOpt("jsep", jsep)
            request.putOpt("transaction", randomTransactionId(12))
            request.putOpt("session_id", sessionId)
            request.putOpt("handle_id", handleId)
            request.putOpt("token", roomInfo?.token)

            Log.i(TAG, "-------------${maskSecrets(request)}")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "websocket send ${maskSecrets(request)}")
        webSocket?.send(request.toString())
    }

    /**
     * Trickles one local ICE candidate to the server for the given handle.
     */
    fun trickleCandidate(handleId: BigInteger?, iceCandidate: IceCandidate) {
        val candidate = JSONObject()
        val request = JSONObject()
        try {

            candidate.putOpt("candidate", iceCandidate.sdp)
            candidate.putOpt("sdpMid", iceCandidate.sdpMid)
            candidate.putOpt("sdpMLineIndex", iceCandidate.sdpMLineIndex)

            request.putOpt("janus", "trickle")
            request.putOpt("candidate", candidate)
            request.putOpt("transaction", randomTransactionId(12))
            request.putOpt("session_id", sessionId)
            request.putOpt("handle_id", handleId)
            request.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "websocket send ${maskSecrets(request)}")

        webSocket?.send(request.toString())
    }

    /**
     * Tells the server that ICE gathering is finished for this handle; unlike the other senders,
     * it does not log the request.
     */
    fun trickleCandidateComplete(handleId: BigInteger?) {
        Log.i(TAG, "trickleCandidateComplete")
        val candidate = JSONObject()
        val request = JSONObject()
        try {
            candidate.putOpt("completed", true)

            request.putOpt("janus", "trickle")
            request.putOpt("candidate", candidate)
            request.putOpt("transaction", randomTransactionId(12))
            request.putOpt("session_id", sessionId)
            request.putOpt("handle_id", handleId)
            request.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        webSocket?.send(request.toString())
    }

    /**
     * Asks the server to destroy the room using the admin key. It reads myHandle, so
     * initConnection must have run first.
     */
    fun publisherDestroy() {
        val body = JSONObject()
        val request = JSONObject()
        try {
            body.putOpt("request", "destroy")
            body.putOpt("room", roomId)
            body.putOpt("secret", roomInfo?.adminKey)

            request.putOpt("janus", "message")
            request.putOpt("body", body)
            request.putOpt("transaction", randomTransactionId(12))
            request.putOpt("session_id", sessionId)
            request.putOpt("handle_id", myHandle.handleId)
            request.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "websocket send ${maskSecrets(request)}")

        webSocket?.send(request.toString())
    }

    /**
     * Leaves the room; the server's confirmation arrives as a leaving "ok" event, which
     * handleMessage turns into delegate.onClosing. It reads myHandle, so initConnection must have
     * run first.
     */
    fun publisherLeave() {
        val body = JSONObject()
        val request = JSONObject()
        try {
            body.putOpt("request", "leave")
            body.putOpt("room", roomId)

            request.putOpt("janus", "message")
            request.putOpt("body", body)
            request.putOpt("transaction", randomTransactionId(12))
            request.putOpt("session_id", sessionId)
            request.putOpt("handle_id", myHandle.handleId)
            request.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.i(TAG, "websocket send ${maskSecrets(request)}")

        webSocket?.send(request.toString())
    }

    /**
     * Setting this before initConnection makes sure early failures and socket events reach the
     * delegate; a null delegate silences all callbacks.
     */
    fun setDelegate(delegate: JanusRTCInterface?) {
        this.delegate = delegate
    }

    /**
     * Builds an id of count characters, each chosen at random from the 62-character alphabet
     * below. With count = 12 there are 62^12 possible ids.
     */
    private fun randomTransactionId(count: Int): String {
        val rand = Random()
        val sb = StringBuilder(count)
        for (i in 0 until count) {
            // nextInt(62) returns an index from 0 to 61, which covers every position in the
            // alphabet; for example, index 10 picks 'a'.
            sb.append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"[rand.nextInt(62)])
        }

        return sb.toString()
    }

    // Copy of a request with its credentials masked, for logging only
    private fun maskSecrets(request: JSONObject): String {
        // Parsing the serialized text gives an independent copy, so masking never changes the
        // request that is actually sent.
        val masked = JSONObject(request.toString())
        // Only top-level token and secret, and the body's secret and pin, are masked; all other
        // fields, including sdp, are logged as they are.
        listOf("token", "secret").forEach { if (masked.has(it)) masked.put(it, "***") }
        masked.optJSONObject("body")?.let { body ->
            listOf("secret", "pin").forEach { if (body.has(it)) body.put(it, "***") }
        }
        return masked.toString()
    }

    companion object {
        private const val TAG = "WebSocketChannel"
    }
}
