/*
 * Opens an HTTP GET connection for a URL, wrapped by Firebase Performance instrumentation, with
 * the given headers and cache flag applied.
 */
package com.obleria.sdk.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL

internal class DefaultNetworkClient : NetworkClient {
    override fun get(
        url: String,
        isUseCaches: Boolean,
        requestProperties: Map<String, String>
    ): HttpURLConnection {
        // The cast fails for URLs whose scheme does not yield an HTTP connection.
        val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection

        connection.apply {
            requestMethod = "GET"

            requestProperties.forEach {
                setRequestProperty(it.key, it.value)
            }

            doInput = true
            this.useCaches = isUseCaches

            // Connects before returning, so the caller receives a connection that is already open
            // and ready to read.
            connect()
        }

        return connection
    }
}
