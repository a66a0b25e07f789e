/*
 * Shares one socket connection among many registered clients, each identified by a Long key.
 * Clients join through connectChatServer, which starts a connection when the socket is idle or has
 * failed. They leave through disconnectChatServer, which closes the socket once no client remains.
 * Socket events come back through the SocketEventCallback methods and go out to every client, or
 * to one client by key for incoming messages. Each connect and send first fetches a messenger
 * token from the repository, and those subscriptions are held in a CompositeDisposable that
 * trySocketConnect creates and the last disconnect disposes.
 */
package kr.co.talrera.brandapp.network.messenger

import android.annotation.SuppressLint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.SubscribingMessage
import kr.co.talrera.brandapp.network.repository.MessengerCommonRepository
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class MessengerManager @Inject constructor(
    private val socketManager: SocketManager,
    private val repository: MessengerCommonRepository
) : SocketManager.SocketEventCallback {


    /**
     * Registered clients by key; a client appears at most once because connectChatServer reuses
     * the entry it finds by equality.
     */
    private val clientMap = HashMap<Long, SocketMessageClient>()
    /**
     * Holds the token-fetch subscriptions; only trySocketConnect creates it, and it goes back to
     * null when the last client leaves, so the send methods do nothing until a connection has been
     * attempted.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Counts consecutive automatic reconnects; reset to 0 on a successful connect or when the
     * error is finally passed on to clients.
     */
    var retryCount = 0

    init {
        // Registers this manager for socket events from the moment it is constructed.
        socketManager.setEventCallback(this)
    }


    interface SocketMessageClient {

        fun onSocketConnect(key: Long)

        fun onMessageReceive(msg: SubscribingMessage)

        fun onError(e: Throwable)

        fun onSocketReconnecting()

        fun onSocketDisconnect()
    }


    private fun findKeyByClient(
        map: HashMap<Long, SocketMessageClient>,
        client: SocketMessageClient
    ): Long? {
        // Linear search by equals over the entries; returns null when the client is not
        // registered.
        return map.entries.find { it.value == client }?.key
    }


    fun connectChatServer(
        socketMessageClient: SocketMessageClient
    ) {

        // A client already in the map keeps its key, so calling this again only repeats the
        // connection-state check below.
        var key =
            findKeyByClient(map = clientMap, client = socketMessageClient)

        DevLog.i("MessengerManager connectChatServer() << socketManager.socketConnectionState : ${socketManager.socketConnectionState}")
        if(key == null){
            val preMapSize = clientMap.size
            // A key already taken, by a client registered in the same millisecond, moves on to the
            // next free value.
            var newKey = System.currentTimeMillis()
            while (clientMap.containsKey(newKey)) newKey++
            key = newKey
            clientMap[key] = socketMessageClient
            DevLog.i("MessengerManager connectChatServer() << key : $key, mapSize : $preMapSize -> ${clientMap.size}")
        }

        // Connecting and any other state do nothing here; the client is reached by
        // onSocketConnect, which notifies every registered client once the pending connection
        // succeeds.
        when (socketManager.socketConnectionState) {

            SocketManager.SocketConnectionState.None -> trySocketConnect()

            // The socket is already up, so only this client is told, with its key.
            SocketManager.SocketConnectionState.Connected -> socketMessageClient.onSocketConnect(key)

            SocketManager.SocketConnectionState.Error ->  trySocketConnect()

            else -> {}
        }
    }


    fun disconnectChatServer(socketMessageClient: SocketMessageClient) {

        val key = findKeyByClient(
            map = clientMap,
            client = socketMessageClient
        )

        key?.let {

            val preMapSize = clientMap.size
            // The key's topic subscriptions are dropped before the client is notified and removed.
            unsubscribeTopic(it)
            clientMap[it]?.onSocketDisconnect()
            clientMap.remove(it)
            DevLog.i("MessengerManager disconnectChatServer() << key : $it, mapSize : $preMapSize -> ${clientMap.size}")

            // When the last client leaves, the socket is closed and pending token requests are
            // disposed; nulling the field makes the next trySocketConnect build a new composite.
            if (clientMap.size == 0) {
                socketManager.disconnectSocket()

                compositeDisposable?.dispose()
                compositeDisposable = null
            }
        }


        
    }


    /**
     * True only while the key is registered and the socket reports Connected; for example, a
     * registered key during Connecting gives false.
     */
    fun isKeyAvailable(key: Long): Boolean =
        clientMap.containsKey(key) && socketManager.socketConnectionState == SocketManager.SocketConnectionState.Connected


    override fun onDisconnect() {
        DevLog.i("MessengerManager onDisconnect()")

        // Every client is notified and then forgotten, so each must call connectChatServer again
        // to get further events.
        clientMap.forEach { it.value.onSocketDisconnect() }
        clientMap.clear()
    }


    override fun onError(t: Throwable) {
        DevLog.i("MessengerManager onError() << $retryCount retry")

        // Retry the connection after 1 second for the first two failures, then report the error to clients
        when(retryCount){
            // With retryCount at 0 and then at 1, each failure schedules reconnectClients on the
            // main thread, which raises the count; the third failure in a row sees 2 and takes the
            // else branch.
            0, 1 -> {
                Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        reconnectClients()
                    }
            }

            else -> {
                // Reset before notifying, so a later connect attempt gets the two retries again.
                retryCount = 0
                clientMap.forEach {
                    it.value.onError(t)
                }
            }
        }

    }


    override fun onMessageReceive(key: Long,
        subscribingMessage: SubscribingMessage
    ) {
        DevLog.i("MessengerManager onMessageReceive() << ${subscribingMessage::class.java.simpleName}")
        // Messages go only to the client whose key came with the socket subscription; an unknown
        // key is ignored.
        clientMap[key]?.onMessageReceive(subscribingMessage)
    }



    private fun reconnectClients(){

        // With no clients nobody is waiting, so the retry is skipped and retryCount is left
        // unchanged.
        if(clientMap.size == 0) return

        retryCount++
        clientMap.forEach {
            it.value.onSocketReconnecting()
        }
        trySocketConnect()
    }


    override fun onSocketConnect() {

        DevLog.i("MessengerManager onSocketConnect()")

        // A successful connection restores the retry budget.
        retryCount = 0

        // Each client receives its own key, which it then passes to subscribeTopic and the send
        // methods.
        clientMap.forEach { (key, client) ->
            client.onSocketConnect(key)
        }
    }

    fun sendMessage(key: Long, roomId: Long, msgType: String, msg: String) {
        DevLog.i("MessengerManager sendMessage()")

        // Without a composite there is nowhere to track the token fetch, so the send is dropped
        // and a stack trace is logged instead.
        if (compositeDisposable == null) {
            DevLog.printStackTrace(RuntimeException("compositeDisposable가 null이라 전송하지 않음"))
            return
        }
        compositeDisposable!! += repository.getMessengerToken().subscribe({
            DevLog.i("MessengerManager getMessengerToken() << onSuccess()")
            // A token is fetched again for every send, and the member index is read from
            // Preferences when the token arrives.
            socketManager.sendMessage(it, Preferences.memIdx.toLong(), msgType, roomId, msg)
        }, {
            DevLog.i("MessengerManager getMessengerToken() << onError()")
            // A token failure is reported only to the sending client, not to all clients.
            clientMap[key]?.onError(it)

        })

    }

    fun sendRead(key: Long, chatIdx: Long, msgIdx: Long) {
        DevLog.i("MessengerManager sendRead()")

        if (compositeDisposable == null) {
            DevLog.printStackTrace(RuntimeException("compositeDisposable가 null이라 전송하지 않음"))
            return
        }
        // Same token-then-send pattern as sendMessage, here marking one message as read.
        compositeDisposable!! += repository.getMessengerToken().subscribe({
            DevLog.i("MessengerManager getMessengerToken() << onSuccess()")
            socketManager.sendRead(it, Preferences.memIdx.toLong(), chatIdx, msgIdx)
        }, {
            DevLog.i("MessengerManager getMessengerToken() << onError()")
            clientMap[key]?.onError(it)

        })
    }

    fun sendReadAll(key: Long, chatIdx: Long) {
        DevLog.i("MessengerManager sendReadAll()")

        if (compositeDisposable == null) {
            DevLog.printStackTrace(RuntimeException("compositeDisposable가 null이라 전송하지 않음"))
            return
        }
        // Same pattern again, marking the whole chat as read.
        compositeDisposable!! += repository.getMessengerToken().subscribe({
            DevLog.i("MessengerManager getMessengerToken() << onSuccess()")
            socketManager.sendReadAll(it, Preferences.memIdx.toLong(), chatIdx)
        }, {
            DevLog.i("MessengerManager getMessengerToken() << onError()")
            clientMap[key]?.onError(it)
        })

    }

    fun subscribeTopic(key: Long, topic: Topic) {
        DevLog.i("MessengerManager subscribeTopic()")
        // The socket manager tracks topic subscriptions by key, which lets unsubscribeTopic drop
        // all of one client's subscriptions at once.
        socketManager.subscribeTopic(topic, key)
    }

    @SuppressLint("CheckResult")
    fun trySocketConnect() {
        DevLog.i("MessengerManager trySocketConnect()")

        // The state becomes Connecting before the token arrives, so connectChatServer calls made
        // during the fetch do not start a second attempt.
        socketManager.socketConnectionState = SocketManager.SocketConnectionState.Connecting

        // A disposed composite no longer accepts new disposables, so a fresh one replaces it.
        if (compositeDisposable == null || compositeDisposable!!.isDisposed)
            compositeDisposable =  CompositeDisposable()

        compositeDisposable!! +=
            repository.getMessengerToken().subscribe({
                DevLog.i("MessengerManager getMessengerToken() << onSuccess()")
                socketManager.trySocketConnect(Preferences.currentChatServer, it)
            }, {
                DevLog.i("MessengerManager getMessengerToken() << onError()")
                it.printStackTrace()
                // Marking Error lets a later connectChatServer call try again, and onError then
                // applies the same retry policy as for a socket failure.
                socketManager.socketConnectionState = SocketManager.SocketConnectionState.Error
                onError(it)
            })

    }

    fun unsubscribeTopic(key: Long) {
        DevLog.i("MessengerManager unsubscribeTopic()")
        socketManager.disposeSubscribing(key)
    }
}
