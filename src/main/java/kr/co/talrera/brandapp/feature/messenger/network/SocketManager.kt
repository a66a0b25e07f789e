/*
 * Manages one STOMP-over-WebSocket chat connection and turns its traffic into callbacks. A caller
 * sets socketConnectionState to Connecting and calls trySocketConnect. Throttled requests then
 * build a new client, subscribe to its lifecycle events and connect with the token. Lifecycle
 * events update the state and call eventCallback. Topic subscriptions are stored per key in a map
 * that each connect recreates and that errors, closes and disconnects dispose. Incoming payloads
 * are parsed by msgKind into models, and outgoing read and message frames are sent as JSON with
 * the same header set.
 */
package kr.co.talrera.brandapp.feature.messenger.network

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.MemStateChange
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.Message
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.Read
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.ReadAll
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.RoomUpdate
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.SubscribingMessage

import org.json.JSONException
import org.json.JSONObject

import ua.naiksoftware.stomp.Stomp
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompHeader
import ua.naiksoftware.stomp.dto.StompMessage

/**
 * Rx subscribe results are ignored in several places, including the connect pipeline in init and
 * each send.
 */
@SuppressLint("CheckResult")
class SocketManager(
    private val context: Context,
    private val appConfig: AppConfig
) {

    /**
     * Nothing in this class sets Connecting, but the throttled connect pipeline only proceeds in
     * that state. A caller must therefore assign Connecting before trySocketConnect, or the
     * request is silently dropped.
     */
    var socketConnectionState: SocketConnectionState =
        SocketConnectionState.None
        set(value) {
            DevLog.i("SocketManager socketConnectionState onNext() << $value")
            field = value
        }

    enum class SocketConnectionState {
        None, Connecting, Connected, Error
    }

    /**
     * Replaced by a fresh client on every real connect attempt. Calling subscribeTopic or any send
     * before the first connect throws UninitializedPropertyAccessException.
     */
    private lateinit var stompClient: StompClient

    /**
     * Carries (chatServer, messengerToken) pairs from trySocketConnect into the throttled pipeline
     * built in init.
     */
    private val connectRequests = PublishSubject.create<Pair<String, String>>()

    /**
     * At most one live lifecycle subscription is kept. It is disposed on ERROR, CLOSED or
     * disconnectSocket, which lets the next connect subscribe to the new client.
     */
    private var lifecycleSubscribing: Disposable? = null
    /** key : roomNo, memNo, else
     * value : Disposable List */
    private var subscriptions: ConcurrentHashMap<Long, ArrayList<Disposable>>? = null

    /**
     * All lifecycle and topic observers switch to the main thread before calling this, so
     * implementations run on the UI thread.
     */
    var eventCallback: SocketEventCallback? = null

    interface SocketEventCallback {
        fun onSocketConnect()
        fun onDisconnect()
        fun onError(t: Throwable)
        fun onMessageReceive(key: Long, subscribingMessage: SubscribingMessage)
    }

    /**
     * throttleLatest passes the first request at once and then emits at most the latest request
     * per 1000 ms window. For calls at 0, 200 and 600 ms, the 0 ms request connects immediately,
     * and the 600 ms request connects at about 1000 ms. This subscription is never disposed.
     */
    init {
        connectRequests
            .throttleLatest(
                1000,
                TimeUnit.MILLISECONDS
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { chatData ->
                if (socketConnectionState == SocketConnectionState.Connecting) {
                    // Re-checks state on delivery, so a request that arrives after the state left
                    // Connecting is discarded.
                    realTrySocketConnect(chatData.first, chatData.second)
                }
            }
    }

    /**
     * Disposes every tracked topic subscription and empties the map. The ConcurrentHashMap
     * iterator tolerates removal during iteration. Setting the map to null afterwards means
     * subscribeTopic records nothing until the next connect creates a new map.
     */
    private fun disposeAll2() {
        DevLog.i("SocketManager disposeAll()")
        subscriptions?.let { map ->
            map.iterator().forEach { entry ->
                entry.value.forEach { disposable ->
                    if (!disposable.isDisposed)
                        disposable.dispose()
                }
                map.remove(entry.key)
            }
        }
        subscriptions = null
    }

    /**
     * Each call builds a new list. The destination header routes every outgoing frame to the same
     * publish endpoint, and the token goes in Authorization.
     */
    private fun buildHeaders(token: String): ArrayList<StompHeader> {
        val headers = ArrayList<StompHeader>()
        headers.add(StompHeader("content-type", "application/json"))
        headers.add(StompHeader("destination", "/pub/chat/message"))
        headers.add(StompHeader("Authorization", token))
        return headers
    }

    /**
     * The endpoint is chatServer with the websocket path appended. Client and server heartbeats
     * are both 10000 ms, and the User-Agent embeds the OS version and the app version name.
     */
    private fun createClient(chatServer: String): StompClient {
        val userAgentMap = HashMap<String, String>().apply {
            put(
                "User-Agent",
                "retrofit2 okhttp3 || Android/" +
                        "${OsUtil.getOsVersion()}/" +
                        "brand/${appConfig.getVersionName(context)} || mobile"
            )
        }
        return Stomp.over(
            Stomp.ConnectionProvider.OKHTTP,
            "$chatServer/ws-couple/websocket",
            userAgentMap
        )
            .withClientHeartbeat(10000)
            .withServerHeartbeat(10000)
    }

    /**
     * Reads msgKind from the payload. Invalid JSON or a missing msgKind raises JSONException,
     * which becomes an empty string and so reaches the throwing else branch. A User topic accepts
     * only RECEIVE_MSG, as a RoomUpdate; other topics accept message, read, read-all and five
     * member-state kinds.
     */
    private fun parseMessage(topic: Topic, stompMessage: StompMessage): SubscribingMessage {
        val msgType = try {
            JSONObject(stompMessage.payload).get("msgKind").toString()
        } catch (e: JSONException) {
            ""
        }

        return when (topic) {
            is Topic.User -> {
                when (msgType) {
                    "RECEIVE_MSG" -> Gson().fromJson(
                        stompMessage.payload,
                        RoomUpdate::class.java
                    )
                    else -> {
                        // Thrown exceptions are caught per message in subscribeTopic, so an
                        // unknown kind is logged and the topic stream keeps running.
                        throw UndefindMessageTypeException(
                            "topic : ${topic.javaClass.simpleName}, payload : ${stompMessage.payload}"
                        )
                    }
                }
            }
            else -> {
                // The five kinds BLOCK, UNBLOCK, BLACKLIST, EXPIRATION and MEM_OUT all deserialize
                // to the same MemStateChange model.
                when (msgType) {
                    "RECEIVE_MSG" -> {
                        val socketModel = Gson().fromJson(
                            stompMessage.payload,
                            Message::class.java
                        )

                        // A received chat message is converted into the message type the list API
                        // uses, rather than passed on as the raw socket model.
                        GetMessageResponse.Data.Message.generateFromReceiveMsgModel(socketModel)
                    }
                    "RECEIVE_READ" -> Gson().fromJson(
                        stompMessage.payload,
                        Read::class.java
                    )
                    "RECEIVE_READ_ALL" -> Gson().fromJson(
                        stompMessage.payload,
                        ReadAll::class.java
                    )
                    "BLOCK",
                    "UNBLOCK",
                    "BLACKLIST",
                    "EXPIRATION",
                    "MEM_OUT" ->
                        Gson().fromJson(
                            stompMessage.payload,
                            MemStateChange::class.java
                        )
                    else -> {
                        throw UndefindMessageTypeException(
                            "topic : ${topic.javaClass.simpleName}, payload : ${stompMessage.payload}"
                        )
                    }
                }
            }
        }
    }

    // ---------------- socket connect ----------------

    fun trySocketConnect(chatServer: String, messengerToken: String) {
        // Does not connect directly. It only queues the request for the throttled pipeline, which
        // also requires the Connecting state.
        connectRequests.onNext(Pair(chatServer, messengerToken))
    }

    private fun realTrySocketConnect(chatServer: String, messengerToken: String) {
        DevLog.i("SocketManager realTrySocketConnect()")

        // The previous client reference is overwritten here without being disconnected.
        stompClient = createClient(chatServer)

        // The lifecycle stream is subscribed only when there is no live subscription. The ERROR
        // and CLOSED branches dispose it, so the next connect attempt subscribes again to the
        // newly created client.
        if (lifecycleSubscribing == null || lifecycleSubscribing?.isDisposed!!) {
            DevLog.i("SocketManager stompClient.lifecycle() start subscribing")

            lifecycleSubscribing = stompClient.lifecycle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    DevLog.i("SocketManager lifecycle << onNext() : ${event.type}")

                    // OPENED marks Connected. ERROR and CLOSED both drop the lifecycle
                    // subscription and all topic subscriptions before notifying, differing in the
                    // resulting state and callback. Any other event type, such as a heartbeat
                    // failure, is ignored.
                    when (event.type) {
                        LifecycleEvent.Type.OPENED -> {
                            socketConnectionState = SocketConnectionState.Connected
                            this.eventCallback?.onSocketConnect()
                        }
                        LifecycleEvent.Type.ERROR -> {
                            socketConnectionState = SocketConnectionState.Error
                            // Disposing from inside its own onNext stops further events from this
                            // client from reaching the handler.
                            lifecycleSubscribing?.run {
                                DevLog.i("SocketManager stompClient.lifecycle() dispose subscribing")
                                dispose()
                            }
                            disposeAll2()
                            this.eventCallback?.onError(event.exception)
                        }
                        LifecycleEvent.Type.CLOSED -> {
                            socketConnectionState = SocketConnectionState.None
                            lifecycleSubscribing?.dispose()
                            disposeAll2()
                            this.eventCallback?.onDisconnect()
                        }
                        else -> {

                        }
                    }
                }, { throwable ->
                    socketConnectionState = SocketConnectionState.Error
                    DevLog.i("SocketManager lifecycle << onError()")
                    // After a terminal error the lifecycle Disposable reports disposed, so the
                    // next connect resubscribes. Topic subscriptions are not disposed on this
                    // path.
                    this.eventCallback?.onError(throwable as Exception)
                })
        }

        // A new empty map is created before connecting, so topics subscribed after OPENED are
        // recorded and can later be disposed.
        subscriptions = ConcurrentHashMap()

        // The connect frame carries only the Authorization header. The content-type and
        // destination headers are added per sent frame.
        stompClient.connect(arrayListOf<StompHeader>().apply {
            add(StompHeader("Authorization", messengerToken))
        })
    }

    // ---------------- socket subscribe ----------------

    fun subscribeTopic(topic: Topic, key: Long) {
        // The topic type selects the destination. For example, ChatRoom with roomNo 12 gives
        // "/sub/chat/room/12", and User with memNo 7 gives "/sub/user/7".
        val path = when (topic) {
            is Topic.ChatRoom -> {
                "/sub/chat/room/${topic.roomNo}"
            }
            is Topic.User -> {
                "/sub/user/${topic.memNo}"
            }
        }

        DevLog.i("SocketManager subscribeTopic() << TOPIC : ${topic.javaClass.simpleName}, path : $path")
        // Parse failures are caught per message so one bad payload does not end the subscription.
        // A stream-level error is only logged.
        val disposable = stompClient.topic(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ topicMessage ->
                DevLog.i("SocketManager topic() << onNext()")
                DevLog.d("SocketManager topic() << onNext() $topicMessage")
                try {
                    val parsedMessage = parseMessage(topic, topicMessage)
                    this.eventCallback?.onMessageReceive(key, parsedMessage)
                } catch (e: Exception) {
                    DevLog.printStackTrace(e)
                }
            }, { throwable ->
                DevLog.i("SocketManager topic() << onError()")
                DevLog.printStackTrace(throwable)
            })

        DevLog.i("SocketManager map before : $subscriptions")
        // One key can hold several disposables, because a repeated subscribe appends to the
        // existing list. While the map is null, the disposable is not tracked at all.
        subscriptions?.let { map ->
            if (map.containsKey(key)) {
                map[key]?.add(disposable)
            } else {
                map[key] = arrayListOf(disposable)
            }
        }
        DevLog.i("SocketManager map after : $subscriptions")

    }

    /**
     * Disposes every subscription stored under the key and removes it. A key that is not present,
     * or a null map, makes this a no-op.
     */
    fun disposeSubscribing(key: Long) {
        DevLog.i("SocketManager disposeSubscribing() << key : $key")
        DevLog.i("SocketManager map before : $subscriptions")
        subscriptions?.let { map ->
            map[key]?.let { list ->
                list.forEach { disposable ->
                    disposable.dispose()
                }
                map.remove(key)
            }
        }
        DevLog.i("SocketManager map after : $subscriptions")
    }

    // ---------------- socket send ----------------

    fun sendMessage(
        token: String,
        memNo: Long,
        msgType: String,
        roomNo: Long,
        text: String
    ) {
        DevLog.i("SocketManager sendMessage()")
        // The server selects handling by msgKind. SEND_MSG carries the room, sender, msgType and
        // text.
        val message = JSONObject().apply {
            put("msgKind", "SEND_MSG")
            put("roomNo", roomNo)
            put("memNo", memNo)
            put("msgType", msgType)
            put("msg", text)
        }

        val sendMessage = message.toString()
        val headers = buildHeaders(token = token)

        // All sends use the STOMP SEND command with headers from buildHeaders and a JSON string
        // body.
        sendStompMessage(StompMessage("SEND", headers, sendMessage))
    }

    fun sendRead(
        token: String,
        memNo: Long,
        roomNo: Long,
        msgNo: Long
    ) {
        DevLog.i("SocketManager sendRead()")
        // Reports msgNo as read by memNo in the room.
        val message = JSONObject().apply {
            put("msgKind", "SEND_READ")
            put("roomNo", roomNo)
            put("memNo", memNo)
            put("msgNo", msgNo)
        }

        val sendMessage = message.toString()
        val headers = buildHeaders(token = token)

        sendStompMessage(StompMessage("SEND", headers, sendMessage))
    }

    fun sendReadAll(
        token: String,
        memNo: Long,
        roomNo: Long
    ) {
        DevLog.i("SocketManager sendReadAll()")
        // Marks the whole room read for memNo, without a message number.
        val message = JSONObject().apply {
            put("msgKind", "SEND_READ_ALL")
            put("roomNo", roomNo)
            put("memNo", memNo)
        }

        val sendMessage = message.toString()
        val headers = buildHeaders(token = token)

        sendStompMessage(StompMessage("SEND", headers, sendMessage))
    }

    /**
     * Failures are only logged: there is no retry, and the caller is not notified. This requires
     * the client to have been created by a prior connect.
     */
    private fun sendStompMessage(msg: StompMessage) {
        stompClient.send(msg)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DevLog.i("SocketManager send() << onComplete()")
            }, { throwable ->
                DevLog.i("SocketManager send() << onError()")
                DevLog.printStackTrace(throwable)
            })
    }

    fun disconnectSocket() {
        DevLog.i("SocketManager disconnectSocket()")
        // The guard lets disconnectSocket run safely even if no connect was ever attempted.
        if (::stompClient.isInitialized) {
            stompClient.disconnect()
        }

        DevLog.i("SocketManager map before : $subscriptions")
        disposeAll2()
        DevLog.i("SocketManager map after : $subscriptions")

        // The state is reset and onDisconnect is invoked here directly, rather than waiting for a
        // CLOSED lifecycle event.
        lifecycleSubscribing?.run {
            DevLog.i("SocketManager stompClient.lifecycle() dispose subscribing")
            dispose()
        }

        socketConnectionState = SocketConnectionState.None
        eventCallback?.onDisconnect()
    }
}
