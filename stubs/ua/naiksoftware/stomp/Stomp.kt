// Stand-in for StompProtocolAndroid's Stomp (com.github.NaikSoftware:StompProtocolAndroid, not served):
// Stomp.over(ConnectionProvider.OKHTTP, url, handshake headers).
package ua.naiksoftware.stomp

object Stomp {
    enum class ConnectionProvider { OKHTTP }

    @JvmStatic
    fun over(provider: ConnectionProvider, uri: String, connectHttpHeaders: Map<String, String>?) =
        StompClient(uri, connectHttpHeaders.orEmpty())
}
