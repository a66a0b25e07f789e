/*
 * Runtime exception with a message and an optional cause for network failures.
 */
package kr.co.talrera.brandapp.network

class SriNetworkException(msg: String, cause: Throwable? = null): RuntimeException(msg, cause)
