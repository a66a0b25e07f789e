/*
 * Runtime exception type carrying only a message for an uninitialized checker.
 */
package kr.co.talrera.brandapp.network

class NetworkCheckerNotInitialized(msg: String) : RuntimeException(msg)
