/*
 * Internal exception that carries a numeric response code, its own message and an optional cause.
 */
package com.obleria.sdk.exception

internal class ObleRiaResponseCodeException(
    val responseCode: Int,
    override val message: String,
    cause: Throwable? = null
) : Exception(cause)
