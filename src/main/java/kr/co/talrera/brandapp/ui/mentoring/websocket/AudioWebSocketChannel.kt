/*
 * Drives a Janus audiobridge session over one OkHttp WebSocket. initConnection opens the socket,
 * and onOpen calls createSession. The session reply starts the keepalive loop and attaches an
 * audiobridge plugin handle; the attach reply checks whether the room exists, then either creates
 * it or goes straight to joinRoom. Requests that expect a reply register a JanusTransaction under
 * a random id in transactions, and handleMessage matches incoming success replies back to it,
 * while plugin events are routed by their sender handle id through handles. Participant lists,
 * talking changes, leaves and remote SDP go to the JanusRTCInterface delegate, while the public
 * publisher, subscriber and trickle methods send the local SDP and ICE back, all needing
 * initConnection to have run first.
 */
package kr.co.talrera.brandapp.ui.mentoring.websocket

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import java.math.BigInteger
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.models.menotring.RoomJoinInfoResponseModel
import kr.co.talrera.brandapp.ui.mentoring.janus.JanusHandle
import kr.co.talrera.brandapp.ui.mentoring.janus.JanusRTCInterface
import kr.co.talrera.brandapp.ui.mentoring.janus.JanusTransaction
import kr.co.talrera.brandapp.ui.mentoring.janus.TransactionCallbackError
import kr.co.talrera.brandapp.ui.mentoring.janus.TransactionCallbackSuccess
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

class AudioWebSocketChannel {
    /**
     * Built fresh by initConnection and released by close; the WebSocket it creates is the one
     * every message of this channel is sent on.
     */
    private var httpClient: OkHttpClient? = null
    /**
     * Every send goes through webSocket?.send, so before the socket is created or after close sets
     * this to null, outgoing messages are silently dropped.
     */
    private var webSocket: WebSocket? = null
    /**
     * Describes the local participant: display and host are set by initConnection, handleId by the
     * attach reply and feedId by the joined event. Reading it before initConnection throws because
     * it is lateinit, which is why sendSoundinfo, listInfo and listparticipantsInfo check
     * isInitialized first.
     */
    private lateinit var myHandle: JanusHandle
    /**
     * Null until the create reply arrives; org.json putOpt skips null values, so any message built
     * before then carries no session_id key at all.
     */
    private var sessionId: BigInteger? = null
    private var delegate: JanusRTCInterface? = null
    private var roomId: String? = null
    private var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    /**
     * Pending requests keyed by transaction id; an entry is removed when a success, ack or error
     * reply names it. Concurrent maps are used because entries are added by the sending methods
     * and read or removed from the socket listener thread.
     */
    private val transactions = ConcurrentHashMap<String, JanusTransaction>()
    /**
     * Plugin handles keyed by Janus handle id, looked up through the sender field of incoming
     * events; in this class only the attach reply adds to it.
     */
    internal val handles = ConcurrentHashMap<BigInteger, JanusHandle>()
    /**
     * Remote participants keyed by their feed id, filled by handleParticipant and trimmed when a
     * leaving event names a known feed.
     */
    private val feeds = ConcurrentHashMap<String, JanusHandle>()
    /**
     * Bound to the main looper, so the keepalive loop runs on the UI thread regardless of which
     * thread posted it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only read by joinRoom, which sends muted = !micOn; sendSoundinfo does not change it.
     * Example: initConnection(..., isMicOn = false) joins with muted true.
     */
    private var micOn = true

    // Sends a keepalive every 30 seconds while the session is open
    private val keepAliveRunnable = object : Runnable {
        override fun run() {
            keepAlive()
            // Rescheduling inside run keeps the loop going until close or onFailure calls
            // removeCallbacks; since createSession posts it at once, keepalives go out at 0 s, 30
            // s, 60 s and so on after the session reply.
            handler.postDelayed(this, 30000L)
        }
    }

    /**
     * Uses a fresh transaction id but registers no JanusTransaction, so the ack that comes back
     * only removes an id that was never in the map.
     */
    private fun keepAlive() {
        val janusTransaction = this.randomTransactionId()
        val keepAliveMessage = JSONObject()
        try {
            keepAliveMessage.putOpt("janus", "keepalive")
            keepAliveMessage.putOpt("session_id", sessionId)
            keepAliveMessage.putOpt("transaction", janusTransaction)
            keepAliveMessage.putOpt("token", roomInfo?.token)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send " + keepAliveMessage)
        webSocket?.send(keepAliveMessage.toString())
    }


    /**
     * First step of the setup chain, called from onOpen. On the success reply it parses data.id
     * into the session id, falling back to 0 when there is no data object, starts the keepalive
     * loop and attaches the audiobridge handle; every later request depends on this id.
     */
    private fun createSession() {
        val janusTransaction = this.randomTransactionId()
        val transactionCallbackSuccess = object : TransactionCallbackSuccess {
            override fun success(jo: JSONObject?) {
                val dataBody = jo?.optJSONObject("data")
                sessionId = BigInteger(dataBody?.optString("id") ?: "0")
                handler.post(keepAliveRunnable)
                this@AudioWebSocketChannel.attachAudioRoomHandle()
            }
        }
        val transactionCallbackError = object : TransactionCallbackError {
            override fun error(jo: JSONObject?) {
            }
        }
        val sendingTransaction = JanusTransaction()
        sendingTransaction.tid = janusTransaction
        sendingTransaction.success = transactionCallbackSuccess
        sendingTransaction.error = transactionCallbackError
        // Stored before the send, so the listener finds the entry even if the reply comes back
        // immediately.
        this.transactions.put(janusTransaction, sendingTransaction)
        val jsonCreateSession = JSONObject()
        try {
            jsonCreateSession.putOpt("janus", "create")
            jsonCreateSession.putOpt("transaction", janusTransaction)
            jsonCreateSession.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send " + jsonCreateSession)
        webSocket?.send(jsonCreateSession.toString())
    }



    /**
     * Asks the audiobridge plugin on the given handle to create roomId, passing adminKey as secret
     * both in the body and at top level. It is called from checkRoomExists when the room is
     * reported missing, and its success reply continues with joinRoom on the same handle.
     */
    internal fun createRoom(handle: JanusHandle) {
        val janusTransaction = this.randomTransactionId()
        val transactionCallbackSuccess = object : TransactionCallbackSuccess {
            override fun success(jo: JSONObject?) {
                this@AudioWebSocketChannel.joinRoom(handle)
            }
        }
        val transactionCallbackError = object : TransactionCallbackError {
            override fun error(jo: JSONObject?) {
            }
        }
        val sendingTransaction = JanusTransaction()
        sendingTransaction.tid = janusTransaction
        sendingTransaction.success = transactionCallbackSuccess
        sendingTransaction.error = transactionCallbackError
        this.transactions.put(janusTransaction, sendingTransaction)
        val mainMessage = JSONObject()
        val body = JSONObject()
        try {
            body.putOpt("request", "create")
            body.putOpt("room", roomId)
            body.putOpt("secret", roomInfo?.adminKey)
            mainMessage.putOpt("janus", "message")
            mainMessage.putOpt("body", body)
            mainMessage.putOpt("transaction", janusTransaction)
            mainMessage.putOpt("session_id", sessionId)
            mainMessage.putOpt("handle_id", handle.handleId)
            mainMessage.putOpt("secret", roomInfo?.adminKey)
            mainMessage.putOpt("token", roomInfo?.token)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "createRoom websocket send " + mainMessage)
        webSocket?.send(mainMessage.toString())
    }


    /**
     * Sends an exists query for roomId. The success callback reads plugindata.data.exists,
     * treating a missing field as false, then joins directly or creates the room first; either way
     * the handle produced by attach is the one passed on.
     */
    private fun checkRoomExists(handle: JanusHandle) {
        val janusTransaction = this.randomTransactionId()
        val transactionCallbackSuccess = object : TransactionCallbackSuccess {
            override fun success(jo: JSONObject?) {
                val exists = jo?.optJSONObject("plugindata")?.optJSONObject("data")?.optBoolean("exists") ?: false
                if (exists) {
                    this@AudioWebSocketChannel.joinRoom(handle)
                } else {
                    this@AudioWebSocketChannel.createRoom(handle)
                }
            }
        }
        val transactionCallbackError = object : TransactionCallbackError {
            override fun error(jo: JSONObject?) {
            }
        }
        val sendingTransaction = JanusTransaction()
        sendingTransaction.tid = janusTransaction
        sendingTransaction.success = transactionCallbackSuccess
        sendingTransaction.error = transactionCallbackError
        this.transactions.put(janusTransaction, sendingTransaction)
        val mainMessage = JSONObject()
        var body = JSONObject()
        try {
            body.putOpt("request", "exists")
            body.putOpt("room", roomId)
            mainMessage.putOpt("janus", "message")
            mainMessage.putOpt("body", body)
            mainMessage.putOpt("transaction", janusTransaction)
            mainMessage.putOpt("session_id", sessionId)
            mainMessage.putOpt("handle_id", handle.handleId)
            mainMessage.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "createRoom websocket send " + mainMessage)
        webSocket?.send(mainMessage.toString())
    }



    /**
     * Order of teardown: cancel and close the socket, drop the reference so later sends become
     * no-ops, release OkHttp's pooled connections and dispatcher threads, then stop the keepalive
     * loop. No Janus leave or destroy message is built here, so publisherLeave or publisherDestroy
     * has to be called before this if the server should be told.
     */
    fun close() {
        webSocket?.cancel()
        webSocket?.close(1000, "Android: User exited the mentoring.")
        webSocket = null
        httpClient?.connectionPool?.evictAll()
        httpClient?.dispatcher?.executorService?.shutdown()
        httpClient = null
        handler.removeCallbacks(keepAliveRunnable) // 핸들러에서 keepalive 수행 중지
    }





    /**
     * Dispatches one text frame by its janus field. Replies tied to a request (success, ack,
     * error) are resolved through transactions; everything else must name a sender found in
     * handles, and plugin events are then split into joined, participant list, leaving,
     * unpublished, talking state, SDP update and destroyed cases, most returning once handled. A
     * frame that fails to parse as JSON is printed and dropped.
     */
    private fun handleMessage(message: String) {
        Log.i("WebSocketChannel", "onMessage" + message)
        try {
            val json = JSONObject(message)
            val janus = json.optString("janus")
            if ("success" == janus) {
                val tid = json.optString("transaction")
                // Only success replies invoke a stored callback; the entry is removed afterwards
                // whether or not one was found.
                val sendingTransaction = this.transactions[tid]
                sendingTransaction?.success?.success(json)
                this.transactions.remove(tid)
                return
            }
            if ("hangup" == janus) {
                return
            }
            if ("webrtcup" == janus) {
                delegate?.webrtcUp()
                return
            }
            // Removing on ack means only requests whose reply is a direct success get their
            // callback; events that follow an ack are routed by sender instead.
            if ("ack" == janus) {
                Log.i("WebSocketChannel", "Just an ack")
                val tid = json.optString("transaction")
                this.transactions.remove(tid)
                return
            }
            // The pending transaction is dropped without its error callback being called; code 403
            // goes to expireToken, 4546 goes to destoryToken, and any other code is ignored.
            if ("error" == janus) {
                val tid = json.optString("transaction")
                this.transactions.remove(tid)
                val jsonError = json.optJSONObject("error")
                when(jsonError?.getInt("code")) {
                    403 -> {
                        delegate?.expireToken()
                    }
                    4546 -> {
                        delegate?.destoryToken()
                    }
                }
                return
            }
            // Events carry the plugin handle id as sender; a frame whose sender is not in handles
            // is logged and ignored.
            val handle = this.handles[BigInteger(json.optString("sender"))]
            if (null == handle) {
                Log.i("WebSocketChannel", "missing handle")
                return
            }
            if ("event" == janus) {
                val pluginData = json.optJSONObject("plugindata")
                val data = pluginData?.optJSONObject("data")
                // True only for the event confirming our own join, and forwarded with every
                // participant listed in that same event.
                val isJoined = "joined" == data?.optString("audiobridge")
                if (isJoined) {
                    val myId = data?.optString("id")
                    // An empty or missing id skips the join bookkeeping, leaving myHandle.feedId
                    // unchanged.
                    if (myId != null && myId != "") {
                        Log.i("WebSocketChannel", "audiobridge onJoined myId = " + myId)
                        handle.onJoined?.onJoined(handle)
                        myHandle.feedId = myId
                        delegate?.settingMyInfo(myHandle)
                    }
                }
                val participants = data?.optJSONArray("participants")
                // A non-empty participants array is reported entry by entry and ends processing,
                // so leaving or talking fields in the same event are never examined. Example: a
                // joined event listing two participants calls onJoined, then settingFeedInfo twice
                // with isJoined true.
                if (null != participants && participants.length() > 0) {
                    var i = 0
                    val size = participants.length()
                    while (i < size) {
                        Log.i("WebSocketChannel", "***participants***")
                        handleParticipant(participants.optJSONObject(i), isJoined)
                        ++i
                    }
                    return
                }
                // A leaving value of ok goes to onClosing; any other value is treated as a remote
                // feed id. Example: leaving = 1234 with feeds holding 1234 reports
                // onLeavingAudio(1234), removes that entry and calls removeAudioFeedInfo; an
                // unknown id does nothing.
                val leaving = data?.optString("leaving") ?: ""
                if (!TextUtils.isEmpty(leaving)) {
                    Log.i("WebSocketChannel", "leaving = $leaving")
                    if(leaving == "ok"){
                        delegate?.onClosing()
                    }
                    else{
                        val leavingHandle = feeds[leaving]
                        if (null != leavingHandle) {
                            val feedId = leavingHandle.feedId
                            if (null != feedId) {
                                delegate?.onLeavingAudio(feedId)
                                feeds.remove(feedId)

                                delegate?.removeAudioFeedInfo(feedId)
                            }
                        }
                    }
                    return
                }
                val unpublished = data?.optString("unpublished") ?: ""
                // Unpublished notices are only logged.
                if (!TextUtils.isEmpty(unpublished)) {
                    Log.i("WebSocketChannel", "unpublished = $unpublished")
                    return
                }
                val audiobridge = data?.optString("audiobridge")
                if (null != audiobridge && !TextUtils.isEmpty(audiobridge)) {
                    // Each audiobridge value matched in the when below returns; any other value,
                    // such as joined, falls through to the general jsep check after it.
                    var feedId = ""
                    when (audiobridge) {
                        "talking" -> {
                            feedId = data?.optString("id") ?: ""
                            if(feedId != ""){
                                delegate?.talkingFeed(feedId)
                            }
                            return
                        }
                        "stopped-talking" -> {
                            feedId = data?.optString("id") ?: ""
                            if(feedId != ""){
                                delegate?.stopTalkingFeed(feedId)
                            }
                            return
                        }
                        "updated" -> {
                            // An updated event without jsep is ignored; with one, the SDP is
                            // passed on with the flag false, unlike the fall-through path below,
                            // which passes true.
                            val jep = json.optJSONObject("jsep") ?: return
                            // Strip the escaped extmap-allow-mixed line from the SDP
                            val jsepString = jep.toString().replace("a=extmap-allow-mixed\\r\\n", "");
                            // JSONObject.toString writes CR LF as the escapes \r\n, which is why
                            // the pattern uses doubled backslashes; the edited text is then parsed
                            // back into an object before it is handed on.
                            val jep_a = JSONObject(jsepString)
                            Log.i("WebSocketChannel", "onMessage jsep = $jep_a")
                            handle.onRemoteJsep?.onRemoteJsep(handle, jep_a, false)
                            return
                        }
                        "destroyed" -> {
                            delegate?.destoryToken()
                            return
                        }
                    }
                    // Events reaching this point with a jsep hand it on with the flag true after
                    // the same extmap-allow-mixed removal.
                    val jsep = json.optJSONObject("jsep")
                    if (null != jsep) {
                        val jsepString = jsep.toString().replace("a=extmap-allow-mixed\\r\\n", "");
                        val jsep_a = JSONObject(jsepString)
                        Log.i("WebSocketChannel", "onMessage jsep = $jsep_a")
                        handle.onRemoteJsep?.onRemoteJsep(handle, jsep_a, true)
                    }
                }
            } else {
                // Detached notices and any other unmatched janus values end without action.
                if ("detached" == janus) {
                    return
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()

        }
    }


    /**
     * Sends the audiobridge join for roomId with our display name, the stored mentoring pin, the
     * initial mute state and the fixed values 50 and 5. No transaction is registered, so the
     * joined result is handled as an event routed by sender in handleMessage.
     */
    internal fun joinRoom(handle: JanusHandle) {
        val joinRoomMessage = JSONObject()
        val body = JSONObject()
        try {
            body.putOpt("request", "join")
            body.putOpt("room", roomId)
            body.putOpt("display", myHandle.display)
            body.putOpt("pin", Preferences.mentoringSecretKey)
            body.putOpt("muted", !micOn)
            body.putOpt("audio_level_average", 50)
            body.putOpt("audio_active_packets", 5)
            joinRoomMessage.putOpt("janus", "message")
            joinRoomMessage.putOpt("body", body)
            joinRoomMessage.putOpt("transaction", this.randomTransactionId())
            joinRoomMessage.putOpt("session_id", sessionId)
            joinRoomMessage.putOpt("handle_id", handle.handleId)
            joinRoomMessage.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send $joinRoomMessage")
        webSocket?.send(joinRoomMessage.toString())
    }



    /**
     * Builds a 12-character id by drawing each character from the 62 digits and letters; index 0
     * to 9 gives a digit, 10 gives a and 36 gives A. Uniqueness is only probabilistic, out of
     * 62^12 possible ids.
     */
    private fun randomTransactionId(): String {
        val rnd = Random()
        val sb = StringBuilder(12)
        for (i in 0 until 12) sb.append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"[rnd.nextInt(62)])
        return sb.toString()
    }


    /**
     * Attaches the audiobridge plugin to the current session. The reply's data.id becomes a new
     * JanusHandle stored in handles, which lets later events be routed by sender; the same id is
     * copied into myHandle, the delegate is updated, and the room check follows.
     */
    private fun attachAudioRoomHandle() {
        Log.i("WebSocketChannel", "publisherCreateAudioRoomHandle")
        val janusTransaction = this.randomTransactionId()

        val transactionCallbackSuccess = object : TransactionCallbackSuccess {
            override fun success(jo: JSONObject?) {
                val handle = JanusHandle()
                val dataBody = jo?.optJSONObject("data")
                handle.handleId = BigInteger(dataBody?.optString("id") ?: "0")
                // Stored under key 0 if handleId is null.
                this@AudioWebSocketChannel.handles[handle.handleId ?: BigInteger("0")] = handle
                myHandle.handleId = handle.handleId
                delegate?.settingMyInfo(myHandle)
                this@AudioWebSocketChannel.checkRoomExists(handle)
            }
        }
        val transactionCallbackError = object : TransactionCallbackError {
            override fun error(jo: JSONObject?) {
            }
        }
        val  sendingTransaction = JanusTransaction()
        sendingTransaction.tid = janusTransaction
        sendingTransaction.success = transactionCallbackSuccess
        sendingTransaction.error = transactionCallbackError
        this.transactions[janusTransaction] = sendingTransaction

        val subscriberCreateHandleMessage = JSONObject()

        try {
            subscriberCreateHandleMessage.putOpt("janus", "attach")
            subscriberCreateHandleMessage.putOpt("plugin", "janus.plugin.audiobridge")
            subscriberCreateHandleMessage.putOpt("transaction", janusTransaction)
            subscriberCreateHandleMessage.putOpt("session_id", sessionId)
            subscriberCreateHandleMessage.putOpt("secret", roomInfo?.adminKey)
            subscriberCreateHandleMessage.putOpt("token", roomInfo?.token)
            subscriberCreateHandleMessage.putOpt("opaque_id", Preferences.memIdx)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "publisherCreateHandle websocket send " + subscriberCreateHandleMessage)
        webSocket?.send(subscriberCreateHandleMessage.toString())
    }


    /**
     * Turns one participants entry into a JanusHandle and reports it to the delegate. Every such
     * handle gets myHandle's plugin handle id rather than one of its own, and a repeated
     * participant id replaces the earlier entry in feeds.
     */
    private fun handleParticipant(participant: JSONObject, isJoined: Boolean) {
        val id = participant.optString("id")
        val display = participant.optString("display")
        val setup = participant.optBoolean("setup")
        val muted = participant.optBoolean("muted")
        val talking = participant.optBoolean("talking")
        val handle = JanusHandle()
        handle.handleId = myHandle.handleId
        handle.feedId = id
        handle.display = display
        handle.setup = setup
        handle.muted = muted
        handle.talking = talking
        this.feeds[handle.feedId ?: "00000000"] = handle
        delegate?.settingFeedInfo(handle, isJoined)

    }



    /**
     * Sends our local SDP in a configure request with mute false on the given handle; any jsep the
     * server sends back arrives as an event handled in handleMessage.
     */
    fun publisherCreateOffer(handleId: BigInteger?, sdp: SessionDescription) {
        val publisherCreateOfferMessage = JSONObject()
        val body = JSONObject()
        val jsep = JSONObject()
        try {
            body.putOpt("request", "configure")
            body.putOpt("mute", false)
            jsep.putOpt("type", sdp.type)
            jsep.putOpt("sdp", sdp.description)
            publisherCreateOfferMessage.putOpt("janus", "message")
            publisherCreateOfferMessage.putOpt("body", body)
            publisherCreateOfferMessage.putOpt("jsep", jsep)
            publisherCreateOfferMessage.putOpt("transaction", this.randomTransactionId())
            publisherCreateOfferMessage.putOpt("session_id", sessionId)
            publisherCreateOfferMessage.putOpt("handle_id", handleId)
            publisherCreateOfferMessage.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send $publisherCreateOfferMessage")
        webSocket?.send(publisherCreateOfferMessage.toString())
    }



    /**
     * Asks the plugin to destroy roomId using the admin secret on myHandle's handle. myHandle is
     * read without an isInitialized check, so initConnection must have run first.
     */
    fun publisherDestroy() {
        val publisherDestroyMessage = JSONObject()
        val body = JSONObject()

        try {
            body.putOpt("request", "destroy")
            body.putOpt("room", roomId)
            body.putOpt("secret", roomInfo?.adminKey)

            publisherDestroyMessage.putOpt("janus", "message")
            publisherDestroyMessage.putOpt("body", body)
            publisherDestroyMessage.putOpt("transaction", this.randomTransactionId())
            publisherDestroyMessage.putOpt("session_id", sessionId)
            publisherDestroyMessage.putOpt("handle_id", myHandle.handleId)
            publisherDestroyMessage.putOpt("token", roomInfo?.token)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send $publisherDestroyMessage")
        webSocket?.send(publisherDestroyMessage.toString())
    }



    /**
     * Requests leaving roomId on myHandle's handle; an event whose leaving value is ok is what
     * handleMessage turns into onClosing. Like publisherDestroy, it needs initConnection to have
     * run.
     */
    fun publisherLeave() {
        val publisherLeaveMessage = JSONObject()
        val body = JSONObject()
        try {
            body.putOpt("request", "leave")
            body.putOpt("room", roomId)
            publisherLeaveMessage.putOpt("janus", "message")
            publisherLeaveMessage.putOpt("body", body)
            publisherLeaveMessage.putOpt("transaction", this.randomTransactionId())
            publisherLeaveMessage.putOpt("session_id", sessionId)
            publisherLeaveMessage.putOpt("handle_id", myHandle.handleId)
            publisherLeaveMessage.putOpt("token", roomInfo?.token)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send $publisherLeaveMessage")
        webSocket?.send(publisherLeaveMessage.toString())
    }


    /**
     * Sends a configure with the requested mute state on our handle, returning quietly before
     * initConnection. micOn is not updated, so a later joinRoom still uses the state given to
     * initConnection.
     */
    fun sendSoundinfo(muted: Boolean){
        if(::myHandle.isInitialized.not()){
            return
        }
        val sendVideoinfo = JSONObject()
        val body = JSONObject()
        try {
            body.putOpt("request", "configure")
            body.putOpt("muted", muted )
            sendVideoinfo.putOpt("janus", "message")
            sendVideoinfo.putOpt("body", body)
            sendVideoinfo.putOpt("transaction", this.randomTransactionId())
            sendVideoinfo.putOpt("session_id", sessionId)
            sendVideoinfo.putOpt("handle_id", myHandle.handleId)
            sendVideoinfo.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send $sendVideoinfo")
        webSocket?.send(sendVideoinfo.toString())
    }


    /**
     * Sends a start request carrying our SDP answer for the given handle, completing the exchange
     * begun by a remote jsep.
     */
    fun subscriberCreateAnswer(handleId: BigInteger?, sdp: SessionDescription) {
        val subscriberAnswerMessage = JSONObject()
        val body = JSONObject()
        val jsep = JSONObject()
        try {
            body.putOpt("request", "start")
            body.putOpt("room", roomId)
            jsep.putOpt("type", sdp.type)
            jsep.putOpt("sdp", sdp.description)
            subscriberAnswerMessage.putOpt("janus", "message")
            subscriberAnswerMessage.putOpt("body", body)
            subscriberAnswerMessage.putOpt("jsep", jsep)
            subscriberAnswerMessage.putOpt("transaction", this.randomTransactionId())
            subscriberAnswerMessage.putOpt("session_id", sessionId)
            subscriberAnswerMessage.putOpt("handle_id", handleId)
            subscriberAnswerMessage.putOpt("token", roomInfo?.token)
            Log.i("WebSocketChannel", "-------------$subscriberAnswerMessage")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send $subscriberAnswerMessage")
        webSocket?.send(subscriberAnswerMessage.toString())
    }


    /**
     * Forwards one local ICE candidate as a trickle message; if handleId is null, putOpt leaves
     * handle_id out of the message.
     */
    fun trickleCandidate(handleId: BigInteger?, iceCandidate: IceCandidate) {
        val trickleCandidateMessage = JSONObject()
        val candidate = JSONObject()
        try {
            candidate.putOpt("candidate", iceCandidate.sdp)
            candidate.putOpt("sdpMid", iceCandidate.sdpMid)
            candidate.putOpt("sdpMLineIndex", iceCandidate.sdpMLineIndex)
            trickleCandidateMessage.putOpt("janus", "trickle")
            trickleCandidateMessage.putOpt("candidate", candidate)
            trickleCandidateMessage.putOpt("transaction", this.randomTransactionId())
            trickleCandidateMessage.putOpt("session_id", sessionId)
            trickleCandidateMessage.putOpt("handle_id", handleId)
            trickleCandidateMessage.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send $trickleCandidateMessage")
        webSocket?.send(trickleCandidateMessage.toString())
    }



    /**
     * Sends the end-of-candidates marker, a candidate object holding only completed true.
     */
    fun trickleCandidateComplete(handleId: BigInteger?) {
        Log.i("WebSocketChannel", "trickleCandidateComplete")
        val trickleCandidateCompleteMessage = JSONObject()
        val candidate = JSONObject()
        try {
            candidate.putOpt("completed", true)
            trickleCandidateCompleteMessage.putOpt("janus", "trickle")
            trickleCandidateCompleteMessage.putOpt("candidate", candidate)
            trickleCandidateCompleteMessage.putOpt("transaction", this.randomTransactionId())
            trickleCandidateCompleteMessage.putOpt("session_id", sessionId)
            trickleCandidateCompleteMessage.putOpt("handle_id", handleId)
            trickleCandidateCompleteMessage.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send $trickleCandidateCompleteMessage")
        webSocket?.send(trickleCandidateCompleteMessage.toString())
    }




    /**
     * Stores the room data, builds a new myHandle marked as host, then opens the socket; the
     * listener's onOpen starts the session chain. Any exception while building the client or
     * request is swallowed, leaving webSocket unset so later sends do nothing.
     */
    fun initConnection(url: String, roomId:String?, display: String?, roomInfo : RoomJoinInfoResponseModel.RoomInfo?, isMicOn : Boolean = true){
        this.roomInfo = roomInfo
        this.roomId = roomId
        micOn = isMicOn
        myHandle = JanusHandle()
        myHandle.display = display
        myHandle.host = true
        Log.i("WebSocketChannel", "socket url = $url");
        try {
            val logging = HttpLoggingInterceptor()
            // BODY level logs full request and response bodies through the network interceptor;
            // the application interceptor passes each request on unchanged.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            val networkInterceptor = Interceptor { chain -> chain.proceed(chain.request()) }
            httpClient = OkHttpClient.Builder()
                .addNetworkInterceptor(logging)
                .addInterceptor(networkInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            val request: Request = Request.Builder()
                .url(url)
                .build()

             // Listener callbacks run on OkHttp's threads, so handleMessage and the delegate calls
             // it makes do not run on the main looper.
             webSocket = httpClient?.newWebSocket(request,object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    Log.i("WebSocketChannel", "onOpen");
                    this@AudioWebSocketChannel.createSession()
                }

                // Binary frames are only logged; all Janus traffic is handled as text.
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    Log.i("WebSocketChannel", "onMessage2")
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    Log.i("WebSocketChannel", "onFailure = $t")
                    // The socket is gone, so the keepalive loop stops and the delegate is told the
                    // session has ended.
                    handler.removeCallbacks(keepAliveRunnable)
                    delegate?.onClosing()
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    Log.i("WebSocketChannel", "onMessage = $text")
                    this@AudioWebSocketChannel.handleMessage(text)
                }

                // Closing and closed are only logged; of the failure and close callbacks, only
                // onFailure notifies the delegate.
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    Log.i("WebSocketChannel", "onClosing");
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    Log.i("WebSocketChannel", "onClosed");
                }
            })
        } catch (e: Exception) {
        }
    }


    /**
     * Requests the plugin's room list on our handle. No transaction is registered, so a success
     * reply to it reaches no callback.
     */
    fun listInfo() {
        if (::myHandle.isInitialized.not()) {
            return
        }
        val listMessage = JSONObject()
        val body = JSONObject()

        try {
            body.putOpt("request", "list")

            listMessage.putOpt("janus", "message")
            listMessage.putOpt("body", body)
            listMessage.putOpt("transaction", this.randomTransactionId())
            listMessage.putOpt("session_id", sessionId)
            listMessage.putOpt("handle_id", myHandle.handleId)
            listMessage.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send $listMessage")
        webSocket?.send(listMessage.toString())
    }



    /**
     * Asks for the current participants of roomId; as with listInfo, no transaction is registered,
     * so a direct success reply reaches no callback.
     */
    fun listparticipantsInfo() {
        if (::myHandle.isInitialized.not()) {
            return
        }

        val listParticipantsMessage = JSONObject()
        val body = JSONObject()
        try {
            body.putOpt("request", "listparticipants")
            body.putOpt("room", roomId)
            listParticipantsMessage.putOpt("janus", "message")
            listParticipantsMessage.putOpt("body", body)
            listParticipantsMessage.putOpt("transaction", this.randomTransactionId())
            listParticipantsMessage.putOpt("session_id", sessionId)
            listParticipantsMessage.putOpt("handle_id", myHandle.handleId)
            listParticipantsMessage.putOpt("token", roomInfo?.token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i("WebSocketChannel", "websocket send $listParticipantsMessage")
        webSocket?.send(listParticipantsMessage.toString())
    }


    /**
     * Can be replaced or cleared at any time; every delegate call is a safe call, so with a null
     * delegate the notifications are simply dropped.
     */
    fun setDelegate(delegate: JanusRTCInterface?) {
        this.delegate = delegate
    }

    companion object
}
