/*
 * Runtime exception with a message only, raised for a disconnected network.
 */
package kr.co.talrera.brandapp.network

class SriNetworkDisconnectedException(msg: String): RuntimeException(msg)
