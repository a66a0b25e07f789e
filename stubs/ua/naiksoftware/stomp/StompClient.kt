// Stand-in for StompProtocolAndroid's StompClient (not served): a small STOMP 1.2 client over an OkHttp WebSocket
// (CONNECT/CONNECTED, SUBSCRIBE/UNSUBSCRIBE, SEND, MESSAGE, ERROR; heartbeats sent as a newline) that emits the
// socket's lifecycle events on RxJava 2.
package ua.naiksoftware.stomp

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompHeader
import ua.naiksoftware.stomp.dto.StompMessage

class StompClient(private val uri: String, private val httpHeaders: Map<String, String>) {
    private val lifecycle = PublishProcessor.create<LifecycleEvent>().toSerialized()
    private val messages = PublishProcessor.create<StompMessage>().toSerialized()
    private var clientHeartbeat = 0
    private var serverHeartbeat = 0
    @Volatile private var webSocket: WebSocket? = null
    @Volatile private var heartbeat: Disposable? = null

    fun withClientHeartbeat(ms: Int) = apply { clientHeartbeat = ms }

    fun withServerHeartbeat(ms: Int) = apply { serverHeartbeat = ms }

    fun lifecycle(): Flowable<LifecycleEvent> = lifecycle

    fun connect(headers: List<StompHeader>?) {
        val request = Request.Builder().url(uri).apply { httpHeaders.forEach { (k, v) -> header(k, v) } }.build()
        webSocket = okHttp.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = emit(LifecycleEvent.Type.OPENED, null)

            override fun onMessage(webSocket: WebSocket, text: String) {
                val frame = parse(text) ?: return
                when (frame.stompCommand) {
                    "CONNECTED" -> startHeartbeat(frame.header("heart-beat"))
                    "ERROR" -> emit(LifecycleEvent.Type.ERROR, Exception(frame.header("message") ?: frame.payload))
                    else -> messages.onNext(frame)
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = emit(LifecycleEvent.Type.CLOSED, null)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
                emit(LifecycleEvent.Type.ERROR, t as? Exception ?: Exception(t))
        })
        val connectHeaders = listOf(
            StompHeader("accept-version", "1.1,1.2"),
            StompHeader("heart-beat", "$clientHeartbeat,$serverHeartbeat")
        )
        sendFrame(StompMessage("CONNECT", connectHeaders + headers.orEmpty(), null))
    }

    fun topic(destination: String): Flowable<StompMessage> = Flowable.defer {
        val id = UUID.randomUUID().toString()
        messages.filter { it.stompCommand == "MESSAGE" && it.header("subscription") == id }
            .onBackpressureBuffer()
            .doOnSubscribe { sendFrame(StompMessage("SUBSCRIBE", listOf(StompHeader("id", id), StompHeader("destination", destination)), null)) }
            .doOnCancel { sendFrame(StompMessage("UNSUBSCRIBE", listOf(StompHeader("id", id)), null)) }
    }

    fun send(message: StompMessage): Completable = Completable.fromAction {
        check(sendFrame(message)) { "STOMP socket is not open" }
    }

    fun disconnect() {
        heartbeat?.dispose()
        webSocket?.close(1000, null)
    }

    private fun emit(type: LifecycleEvent.Type, exception: Exception?) {
        if (type != LifecycleEvent.Type.OPENED) heartbeat?.dispose()
        lifecycle.onNext(LifecycleEvent(type, exception))
    }

    /** Sends a newline every max(client, server-wanted) ms when both sides asked for heartbeats. */
    private fun startHeartbeat(serverHeartbeats: String?) {
        val serverWants = serverHeartbeats?.substringAfter(',')?.trim()?.toIntOrNull() ?: 0
        if (clientHeartbeat <= 0 || serverWants <= 0) return
        val period = maxOf(clientHeartbeat, serverWants).toLong()
        heartbeat = Flowable.interval(period, period, TimeUnit.MILLISECONDS).subscribe { webSocket?.send("\n") }
    }

    private fun sendFrame(frame: StompMessage) = webSocket?.send(compile(frame)) == true

    companion object {
        private val okHttp = OkHttpClient()

        private fun StompMessage.header(key: String) = stompHeaders?.firstOrNull { it.key == key }?.value

        // STOMP 1.2 escapes header text in every frame but CONNECT/CONNECTED.
        private fun escape(s: String) = s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c")

        private fun unescape(s: String) = Regex("""\\(.)""").replace(s) {
            when (val c = it.groupValues[1]) { "r" -> "\r"; "n" -> "\n"; "c" -> ":"; else -> c }
        }

        private fun compile(frame: StompMessage) = buildString {
            val raw = frame.stompCommand == "CONNECT"
            append(frame.stompCommand).append('\n')
            frame.stompHeaders?.forEach {
                append(if (raw) it.key else escape(it.key)).append(':').append(if (raw) it.value else escape(it.value)).append('\n')
            }
            append('\n').append(frame.payload ?: "").append('\u0000')
        }

        /** Returns null for a heartbeat (a bare newline). */
        private fun parse(text: String): StompMessage? {
            val lines = text.substringBefore('\u0000').trimStart('\r', '\n').split('\n')
            if (lines[0].isBlank()) return null
            val command = lines[0].trimEnd('\r')
            val blank = lines.indexOfFirst { it.trimEnd('\r').isEmpty() }.let { if (it < 0) lines.size else it }
            val raw = command == "CONNECTED"
            val headers = lines.subList(1, blank).map {
                val line = it.trimEnd('\r')
                val key = line.substringBefore(':')
                val value = line.substringAfter(':', "")
                if (raw) StompHeader(key, value) else StompHeader(unescape(key), unescape(value))
            }
            val body = if (blank < lines.size) lines.subList(blank + 1, lines.size).joinToString("\n") else ""
            return StompMessage(command, headers, body)
        }
    }
}
