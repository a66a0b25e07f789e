/*
 * Pairs a URL with its Throwable; equality compares both fields.
 */
package kr.co.talrera.brandapp.error

data class SriNetworkExceptionCauseWrapper(val url: String, val cause: Throwable)
