/*
 * An Exception subclass that carries only an optional message.
 */
package kr.co.talrera.brandapp.libraries.framework.error

class SriTimeOutException(msg: String?): Exception(msg)
