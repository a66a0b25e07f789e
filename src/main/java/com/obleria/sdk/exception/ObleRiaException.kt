/*
 * Wraps an ObleRiaAdError in an Exception whose message and errorCode are both read from that
 * error.
 */
package com.obleria.sdk.exception

import com.obleria.sdk.model.error.ObleRiaAdError

class ObleRiaException(
    val adError: ObleRiaAdError,
    cause: Throwable? = null
) : Exception(adError.toString(), cause) {
    val errorCode get() = adError.code
    override val message: String
        get() = adError.toString()
}
