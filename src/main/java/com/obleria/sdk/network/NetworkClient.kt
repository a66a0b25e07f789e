/*
 * Declares the HTTP GET contract, which by default has caching on and sends headers for a JSON
 * body that close the connection after each request.
 */
package com.obleria.sdk.network

import java.net.HttpURLConnection

internal interface NetworkClient {
    companion object {
        val DEFAULT_REQUEST_PROPERTIES: Map<String, String> = mapOf(
            "Content-Type" to "application/json; charset=UTF-8",
            "Connection" to "close"
        )

        const val DEFAULT_USE_CACHES = true
    }

    fun get(
        url: String,
        isUseCaches: Boolean = DEFAULT_USE_CACHES,
        requestProperties: Map<String, String> = DEFAULT_REQUEST_PROPERTIES
    ): HttpURLConnection
}
