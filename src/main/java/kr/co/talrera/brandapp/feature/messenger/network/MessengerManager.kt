/*
 * Shares one chat socket among several registered clients and routes socket events back to them.
 * Each client is kept in a map under a Long key, and that key tags its topic subscriptions and
 * incoming messages. connectChatServer registers a client and starts the connection if needed. The
 * socket reports back through the SocketEventCallback overrides, which fan out to all clients or
 * to the one key. Send calls fetch a messenger token first and only work while compositeDisposable
 * exists, which is from the first trySocketConnect until the last client disconnects.
 */
package kr.co.talrera.brandapp.feature.messenger.network

import android.annotation.SuppressLint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerCommonRepository
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.SubscribingMessage

class MessengerManager @Inject constructor(private val socketManager: SocketManager,
                                           private val messengerCommonRepository: MessengerCommonRepository,
                                           private val preferences: PrefDefault) : SocketManager.SocketEventCallback {

    /**
     * Receives socket events for one registered client; the key passed to onSocketConnect is the
     * one to use for send, subscribe and unsubscribe calls.
     */
    interface SocketMessageClient {
        /**
         * 소켓연결 완료
         */
        fun onSocketConnect(key: Long)
        /**
         * 소켓연결 끊김 (수신객체 해제)
         */
        fun onSocketDisconnect()
        /**
         * 소켓 재연결 시작
         */
        fun onSocketReconnecting()
        /**
         * 메세지 수신
         */
        fun onMessageReceive(msg: SubscribingMessage)
        /**
         * 에러
         */
        fun onError(e: Throwable)
    }

    /**
     * An empty map means no active clients; reconnects are skipped and the last disconnect closes
     * the socket.
     */
    private val clients = HashMap<Long, SocketMessageClient>() // Long : SocketMessageClient 식별키
    /**
     * Null before the first connect attempt and after the last client leaves; while null, the send
     * methods do nothing but log.
     */
    private var compositeDisposable: CompositeDisposable? = null

    init {
        // Registers this manager as the only receiver of the socket's connection, error and
        // message events.
        socketManager.eventCallback = this
    }

    /**
     * Linear scan by equality, so a client registered once always gets back its first key.
     */
    private fun findClientKey(map: HashMap<Long, SocketMessageClient>, value: SocketMessageClient): Long? = map.entries.firstOrNull {
        it.value == value
    }?.key

    fun connectChatServer(socketMessageClient: SocketMessageClient) {
        var key = findClientKey(clients, socketMessageClient)
        DevLog.i("MessengerManager connectChatServer() << socketManager.socketConnectionState : ${ socketManager.socketConnectionState }")
        if(key == null) {
            val mapSize = clients.size
            // The key is the current time in milliseconds. If that key is already taken, the next
            // free value is used so that every client keeps its own key.
            var newKey = System.currentTimeMillis()
            while (clients.containsKey(newKey)) newKey++
            key = newKey
            clients[key] = socketMessageClient
            DevLog.i("MessengerManager connectChatServer() << key : $key, mapSize : $mapSize -> ${ clients.size }")
        }

        // In the Connecting state the client needs no call here, because onSocketConnect notifies
        // every registered client once the socket connects.
        when(socketManager.socketConnectionState) {
            SocketManager.SocketConnectionState.None,
            SocketManager.SocketConnectionState.Error -> trySocketConnect()
            SocketManager.SocketConnectionState.Connected -> socketMessageClient.onSocketConnect(key)
            SocketManager.SocketConnectionState.Connecting -> {
                // do nothing
            }
        }
    }

    /**
     * Does nothing for a client that was never registered or was already removed.
     */
    fun disconnectChatServer(socketMessageClient: SocketMessageClient) {
        findClientKey(clients, socketMessageClient)?.let {
            val mapSize = clients.size
            // Topic subscriptions for the key are disposed before the client is told and removed,
            // so no message for that key is routed after its disconnect.
            unsubscribeTopic(it)
            clients[it]?.onSocketDisconnect()
            clients.remove(it)
            DevLog.i("MessengerManager disconnectChatServer() << key : $it, mapSize : $mapSize -> ${ clients.size }")

            // Closing on the last client means a later connectChatServer finds no connection and
            // starts a fresh one.
            if(clients.size == 0) {
                socketManager.disconnectSocket()
                compositeDisposable?.dispose()
                compositeDisposable = null
            }
        }
    }

    /**
     * True only while the key is registered and the socket is in the Connected state.
     */
    fun isKeyAvailable(key: Long): Boolean = clients.containsKey(key) && socketManager.socketConnectionState == SocketManager.SocketConnectionState.Connected

    /**
     * Every client is told and the map is emptied, so each client must call connectChatServer
     * again to get a new key.
     */
    override fun onDisconnect() {
        DevLog.i("MessengerManager onDisconnect()")
        clients.forEach {
            it.value.onSocketDisconnect()
        }
        clients.clear()
    }

    /**
     * Counts reconnect attempts since the last successful connect.
     */
    var retryCount = 0
    override fun onError(t: Throwable) {
        DevLog.i("MessengerManager onError() << $retryCount retry")
        retryCount.let {
            // Example: first error at count 0 retries after one second and reconnectClients raises
            // the count to 1; the second error retries again and the count becomes 2; the third
            // error reaches else, so at most two retries happen before clients see the error.
            when (it) { 0, 1 -> Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { reconnectClients() }
             else -> {
                 // Reset so a later failure sequence again gets two retries.
                 retryCount = 0
                 clients.forEach { client -> client.value.onError(t) }
             }
            }
        }
    }

    override fun onMessageReceive(key: Long, subscribingMessage: SubscribingMessage) {
        DevLog.i("MessengerManager onMessageReceive() << ${subscribingMessage.javaClass.simpleName}")
        // Messages for a key whose client has been removed are dropped.
        clients[key]?.onMessageReceive(subscribingMessage)
    }

    override fun onSocketConnect() {
        DevLog.i("MessengerManager onSocketConnect()")
        // A successful connection restores the full retry allowance.
        retryCount = 0
        clients.forEach {
            val key = it.key
            it.value.onSocketConnect(key)
        }
    }

    /**
     * A new token is requested for each send, and a token error goes only to the client with this
     * key.
     */
    fun sendMessage(key: Long, roomIdx: Long, msgType: String, msg: String){
        DevLog.i("MessengerManager sendMessage()")
        compositeDisposable?.apply {
            add(messengerCommonRepository.getMessengerToken().subscribe({ token ->
                DevLog.i("MessengerManager getMessengerToken() << onSuccess()")
                socketManager.sendMessage(token, preferences.memIdx.toLong(), msgType, roomIdx, msg)
            },{ error ->
                DevLog.i("MessengerManager getMessengerToken() << onError()")
                clients[key]?.onError(error)
            }))
        } 
        ?: DevLog.printStackTrace(RuntimeException("compositeDisposable가 null이라 전송하지 않음"))

    }

    /**
     * Same token and disposable rules as sendMessage, for the read mark of one message in the
     * room.
     */
    fun sendRead(key: Long, roomIdx: Long, msgIdx: Long){
        DevLog.i("MessengerManager sendRead()")
        compositeDisposable?.apply { 
            add(messengerCommonRepository.getMessengerToken().subscribe({ token ->
                DevLog.i("MessengerManager getMessengerToken() << onSuccess()")
                socketManager.sendRead(token, preferences.memIdx.toLong(), roomIdx, msgIdx)
            },{ error ->
                DevLog.i("MessengerManager getMessengerToken() << onError()")
                clients[key]?.onError(error)
            }))
        }
        ?: DevLog.printStackTrace(RuntimeException("compositeDisposable가 null이라 전송하지 않음"))
    }

    /**
     * Same token and disposable rules as sendMessage, for marking the whole room as read.
     */
    fun sendReadAll(key: Long, roomIdx: Long){
        DevLog.i("MessengerManager sendReadAll()")
        compositeDisposable?.apply {
            add(messengerCommonRepository.getMessengerToken().subscribe({ token ->
                DevLog.i("MessengerManager getMessengerToken() << onSuccess()")
                socketManager.sendReadAll(token, preferences.memIdx.toLong(), roomIdx)
            },{ error ->
                DevLog.i("MessengerManager getMessengerToken() << onError()")
                clients[key]?.onError(error)
            }))
        }
        ?: DevLog.printStackTrace(RuntimeException("compositeDisposable가 null이라 전송하지 않음"))
    }

    /**
     * The key tags the subscription so that incoming messages reach this client and
     * unsubscribeTopic can drop it.
     */
    fun subscribeTopic(key: Long, topic: Topic) {
        DevLog.i("MessengerManager subscribeTopic()")
        socketManager.subscribeTopic(topic, key)
    }

    @SuppressLint("CheckResult")
    fun trySocketConnect(){
        DevLog.i("MessengerManager trySocketConnect()")
        // Set before the token arrives so that connectChatServer calls made meanwhile do not start
        // a second attempt.
        socketManager.socketConnectionState = SocketManager.SocketConnectionState.Connecting

        // Recreated after the last client disconnected and disposed it, so sends work again once a
        // new attempt starts.
        if(null == compositeDisposable || compositeDisposable!!.isDisposed){
            compositeDisposable = CompositeDisposable()
        }

        compositeDisposable!!.add(messengerCommonRepository.getMessengerToken().subscribe({ token ->
            DevLog.i("MessengerManager getMessengerToken() << onSuccess()")
            socketManager.trySocketConnect(preferences.currentChatServer, token)
        },{
            DevLog.i("MessengerManager getMessengerToken() << onError()")
            it.printStackTrace()
            // Marking Error lets a later connectChatServer start a new attempt, and onError
            // schedules a retry.
            socketManager.socketConnectionState = SocketManager.SocketConnectionState.Error
            onError(it)
        }))
    }

    private fun reconnectClients() {
        // If every client left during the one-second delay, no reconnect is made and the count is
        // not raised.
        if(clients.size == 0) return
        retryCount += 1
        clients.forEach { it.value.onSocketReconnecting() }
        trySocketConnect()
    }

    /**
     * Disposes the topic subscriptions made under this key through subscribeTopic.
     */
    fun unsubscribeTopic(key: Long) {
        DevLog.i("MessengerManager unsubscribeTopic()")
        socketManager.disposeSubscribing(key)
    }
}
