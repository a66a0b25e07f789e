/*
 * Keeps one STOMP-over-WebSocket connection to the chat server, subscribes to user and room
 * topics, and sends chat, read and read-all frames. Connection requests pass through a one-second
 * throttle and are acted on only while the state is Connecting. Each connect builds a fresh client
 * and a fresh key-to-disposables map. Lifecycle events from that client drive the state and the
 * callbacks. Topic frames are parsed into typed messages, then handed to eventCallback with the
 * caller's key.
 */
package kr.co.talrera.brandapp.network.messenger

import android.annotation.SuppressLint
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.models.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.MemStateChange
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.Message
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.Read
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.ReadAll
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.RoomUpdate
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.SubscribingMessage
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.util.OsUtil
import org.json.JSONException
import org.json.JSONObject
import ua.naiksoftware.stomp.Stomp
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompHeader
import ua.naiksoftware.stomp.dto.StompMessage

/**
 * The Disposables from the init subscription and from each sendFrame call are not kept.
 */
@SuppressLint("CheckResult")
class SocketManager
{
    // Connected is set on an OPENED event. Error is set on an ERROR event or when the lifecycle
    // stream fails. None is the starting state and is set again on close or on an explicit
    // disconnect.
    enum class SocketConnectionState
    {
        None,
        Connecting,
        Connected,
        Error,
    }

    // Carries (chatServer, messengerToken) pairs from trySocketConnect into the throttled connect
    // handler.
    private val messageSubject = PublishSubject.create<Pair<String, String>>()

    var socketConnectionState : SocketConnectionState = SocketConnectionState.None
        set(value)
        {
            DevLog.i("SocketManager socketConnectionState onNext() << $value")
            field = value
        }

    init {
        // throttleLatest passes the first request at once, then the newest one at the end of each
        // second. For calls at 0, 200 and 700 ms, the 0 ms pair connects at once and the 700 ms
        // pair connects at about 1000 ms.
        messageSubject.throttleLatest(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The state is read when the throttled item arrives, not when trySocketConnect was
                // called. A request is dropped unless something has set Connecting by then.
                if(socketConnectionState == SocketConnectionState.Connecting)
                    realTrySocketConnect(it.first, it.second)
            }
    }

    private lateinit var stompClient : StompClient
    private lateinit var lifecycleSubscribing: Disposable
    // Maps a caller-chosen key to every topic Disposable made under it. It is null before the
    // first connect and after disposeAll, and while it is null subscribeTopic records nothing.
    private var subscriptions : ConcurrentHashMap<Long, ArrayList<Disposable>>? = null

    // Lifecycle and topic events reach these methods on the Android main thread.
    interface SocketEventCallback
    {
        fun onSocketConnect()
        fun onDisconnect()
        fun onError(t: Throwable)
        fun onMessageReceive(key : Long, subscribingMessage: SubscribingMessage)
    }

    var eventCallback: SocketEventCallback? = null

    // Disposes every stored topic subscription and then drops the map.
    private fun disposeAll()
    {
        DevLog.i("SocketManager disposeAll()")
        subscriptions?.let {
            it.entries.forEach { entry ->
                entry.value.forEach { disposable ->
                    if (disposable.isDisposed.not())
                        disposable.dispose()
                }
                it.remove(entry.key)
            }
        }
        subscriptions = null
    }

    // All three send kinds use the same destination, and each frame carries the token in its own
    // Authorization header.
    private fun buildHeaders(token : String) : ArrayList<StompHeader>
    {
        return arrayListOf<StompHeader>(
            StompHeader("content-type", "application/json"),
            StompHeader("destination", "/pub/chat/message"),
            StompHeader("Authorization", token))
    }

    private fun createClient(chatServer: String): StompClient
    {
        val headers: MutableMap<String, String> = HashMap()
        // Builds the WebSocket handshake User-Agent from the OS version and the app version name.
        headers["User-Agent"] = "retrofit2 okhttp3 || Android/" + OsUtil.getOsVersion() + "/brand/" + OsUtil.getVersionName(App.instance) + " || mobile"

        // Appends the fixed endpoint path to chatServer and asks for 10-second heartbeats in both
        // directions.
        return Stomp.over(Stomp.ConnectionProvider.OKHTTP, "$chatServer/ws-couple/websocket", headers)
            .withClientHeartbeat(10000)
            .withServerHeartbeat(10000)
    }

    // Picks a model class from the payload's msgKind and the topic type. Every kind not handled
    // below ends in UndefindMessageTypeException.
    private fun parseMessage(topic: Topic, stompMessage: StompMessage) : SubscribingMessage
    {
        // Malformed JSON or a missing msgKind key throws JSONException in org.json, so msgKind
        // becomes an empty string and later reaches the exception.
        val msgKind =
            try {
                JSONObject(stompMessage.payload).get("msgKind").toString()
            } catch (e: JSONException) {
                ""
            }

        // A user topic accepts only RECEIVE_MSG, as a RoomUpdate. A RECEIVE_READ on a user topic
        // falls through to the final throw.
        if(topic is Topic.User)
        {
            if(msgKind == "RECEIVE_MSG")
            {
                return Gson().fromJson(stompMessage.payload, RoomUpdate::class.java)
            }
        }
        else
        {
            return when (msgKind) {
                "RECEIVE_MSG" -> {
                    // If the conversion returns null, the !! throws, and the subscriber in
                    // subscribeTopic logs the error and drops the frame.
                    GetMessageResponse.Data.Message.generateFromReceiveMsgModel(Gson().fromJson(stompMessage.payload, Message::class.java))!!
                }
                "RECEIVE_READ" -> {
                    Gson().fromJson(stompMessage.payload, Read::class.java)
                }
                "RECEIVE_READ_ALL" -> {
                    Gson().fromJson(stompMessage.payload, ReadAll::class.java)
                }
                "EXPIRATION", "BLACKLIST", "BLOCK", "UNBLOCK", "MEM_OUT" -> {
                    Gson().fromJson(stompMessage.payload, MemStateChange::class.java)
                }
                else -> {
                    throw UndefindMessageTypeException("topic : ${topic.javaClass.simpleName}, payload : ${stompMessage.payload}")
                }
            }
        }
        throw UndefindMessageTypeException("topic : ${topic.javaClass.simpleName}, payload : ${stompMessage.payload}")
    }

    private fun realTrySocketConnect(chatServer : String, messengerToken : String)
    {
        DevLog.i("SocketManager realTrySocketConnect()")

        // Each attempt replaces stompClient, so sends and topic subscriptions made afterwards go
        // to the new client.
        stompClient = createClient(chatServer)

        // A live lifecycle subscription still watches the client it was made on, so it is
        // disposed here and the new client's lifecycle stream is subscribed instead.
        if (::lifecycleSubscribing.isInitialized && !lifecycleSubscribing.isDisposed)
            lifecycleSubscribing.dispose()
        if (!::lifecycleSubscribing.isInitialized || lifecycleSubscribing.isDisposed)
        {
            DevLog.i("SocketManager stompClient.lifecycle() start subscribing")
            lifecycleSubscribing = stompClient.lifecycle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ lifecycleEvent ->
                    DevLog.i("SocketManager lifecycle << onNext() : ${lifecycleEvent.type}")

                    when (lifecycleEvent.type) {
                        LifecycleEvent.Type.OPENED -> {
                            socketConnectionState = SocketConnectionState.Connected
                            eventCallback?.onSocketConnect()
                        }
                        // After an error, this client's lifecycle subscription is disposed, so
                        // later events from it are ignored. Topic subscriptions are cleared before
                        // the callback runs.
                        LifecycleEvent.Type.ERROR -> {
                            socketConnectionState = SocketConnectionState.Error
                            if (::lifecycleSubscribing.isInitialized)
                            {
                                DevLog.i("SocketManager stompClient.lifecycle() dispose subscribing")
                                lifecycleSubscribing.dispose()
                            }
                            disposeAll()
                            eventCallback?.onError(lifecycleEvent.exception)
                        }
                        // On close the state returns to None and topic subscriptions are dropped,
                        // but the lifecycle subscription stays live.
                        LifecycleEvent.Type.CLOSED -> {
                            socketConnectionState = SocketConnectionState.None
                            disposeAll()
                            eventCallback?.onDisconnect()
                        }
                        else -> {
                        }
                    }
                }, {
                    // Handles failure of the lifecycle stream itself, not an ERROR event. No topic
                    // cleanup happens here.
                    socketConnectionState = SocketConnectionState.Error
                    DevLog.i("SocketManager lifecycle << onError()")
                    eventCallback?.onError(it as Exception)
                })
        }

        // The new map is created before connect, so topics subscribed from onSocketConnect are
        // recorded.
        subscriptions = ConcurrentHashMap()

        // Authenticates the STOMP CONNECT frame with the messenger token. The OPENED event then
        // arrives through the lifecycle subscription above.
        stompClient.connect(arrayListOf<StompHeader>(StompHeader("Authorization", messengerToken)))
    }

    private fun sendFrame(msg : StompMessage)
    {
        // Send errors are only logged. There is no retry and no callback to the caller.
        stompClient.send(msg)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DevLog.i("SocketManager send() << onComplete()")
            }, { e ->
                DevLog.i("SocketManager send() << onError()")
                DevLog.printStackTrace(e)
            })
    }

    //-----------------------------------------------------------------------
    // public method
    //-----------------------------------------------------------------------

    fun disconnectSocket()
    {
        // Tears down in this order: client, topic subscriptions, lifecycle watcher. It then
        // reports onDisconnect directly on the calling thread.
        DevLog.i("SocketManager disconnectSocket()")

        if (::stompClient.isInitialized)
            // Guarded because disconnect may be called before any connect has built a client.
            stompClient.disconnect()

        // 구독 중단 처리도 할것.
        DevLog.i("SocketManager map before : $subscriptions")
        disposeAll()
        DevLog.i("SocketManager map after : $subscriptions")

        if (::lifecycleSubscribing.isInitialized)
        {
            DevLog.i("SocketManager stompClient.lifecycle() dispose subscribing")
            lifecycleSubscribing.dispose()
        }

        // The state and callback are set here even when no client existed.
        socketConnectionState = SocketConnectionState.None
        eventCallback?.onDisconnect()
    }

    // Stops every topic subscription stored under key. A missing key or a null map makes this a
    // no-op.
    fun disposeSubscribing(key : Long)
    {
        DevLog.i("SocketManager disposeSubscribing() << key : $key")
        DevLog.i("SocketManager map before : $subscriptions")
        subscriptions?.let { map ->
            map[key]?.let {
                it.forEach { disposable ->
                    disposable.dispose()
                }
                subscriptions!!.remove(key)
            }
        }
        DevLog.i("SocketManager map after : $subscriptions")
    }


    // Builds a SEND_MSG JSON body with the room, the sender and the message type and text, and
    // sends it as a STOMP SEND frame.
    fun sendMessage(token : String, memNo : Long, msgType : String, roomNo : Long, text : String)
    {
        DevLog.i("SocketManager sendMessage()")

        val json = JSONObject()
        json.put("msgKind", "SEND_MSG")
        json.put("roomNo", roomNo)
        json.put("memNo", memNo)
        json.put("msgType", msgType)
        json.put("msg", text)

        val jsonString = json.toString()
        sendFrame(StompMessage("SEND", buildHeaders(token), jsonString))
    }

    // Marks msgNo in roomNo as read for memNo.
    fun sendRead(token : String, memNo : Long, roomNo : Long, msgNo : Long)
    {
        DevLog.i("SocketManager sendRead()")

        val json = JSONObject()
        json.put("msgKind", "SEND_READ")
        json.put("roomNo", roomNo)
        json.put("memNo", memNo)
        json.put("msgNo", msgNo)

        val jsonString = json.toString()
        sendFrame(StompMessage("SEND", buildHeaders(token), jsonString))
    }

    // Same as sendRead, but with no message number, for the whole room.
    fun sendReadAll(token : String, memNo : Long, roomNo : Long)
    {
        DevLog.i("SocketManager sendReadAll()")

        val json = JSONObject()
        json.put("msgKind", "SEND_READ_ALL")
        json.put("roomNo", roomNo)
        json.put("memNo", memNo)

        val jsonString = json.toString()
        sendFrame(StompMessage("SEND", buildHeaders(token), jsonString))
    }

    // Needs stompClient to be initialized, so a connect must have run first. The key is only a
    // grouping handle passed back in onMessageReceive.
    fun subscribeTopic(topic : Topic, key : Long)
    {
        val topicStr =
            when(topic)
            {
                is Topic.User -> "/sub/user/${topic.memNo}"
                is Topic.ChatRoom -> "/sub/chat/room/${topic.roomNo}"
            }

        DevLog.i("SocketManager subscribeTopic() << TOPIC : ${topic.javaClass.simpleName}, path : $topicStr")

        // Each call opens its own subscription, so subscribing the same topic twice delivers each
        // frame twice.
        val disposable = stompClient.topic(topicStr)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { stompMessage ->
                    DevLog.i("SocketManager topic() << onNext()")
                    DevLog.d("SocketManager topic() << onNext() $stompMessage")

                    try
                    {
                        // Any parse or callback exception is logged and that frame is dropped. The
                        // subscription stays active for later frames.
                        val message = parseMessage(topic, stompMessage)
                        eventCallback?.onMessageReceive(key, message)
                    }
                    catch (e : Exception)
                    {
                        DevLog.printStackTrace(e)
                    }
                }, { e ->
                    DevLog.i("SocketManager topic() << onError()")
                    DevLog.printStackTrace(e)
                }
            )

        DevLog.i("SocketManager map before : $subscriptions")
        subscriptions?.let {
            // Keys are grouped, not replaced: subscribing room 5 and user 9 both under key 1
            // leaves two disposables in one list.
            if(it.containsKey(key))
                it[key]!!.add(disposable)
            else
                it[key] = arrayListOf(disposable)
        }
        DevLog.i("SocketManager map after : $subscriptions")
    }

    // Connection requests are throttled; only the latest one within a second is handled.
    fun trySocketConnect(chatServer : String, messengerToken : String)
    {
        // The pair is only queued here. The actual connect happens on the main thread via the init
        // subscription.
        messageSubject.onNext(Pair(chatServer, messengerToken))
    }
}
