/*
 * An Exception subclass that carries only an optional message.
 */
package kr.co.talrera.brandapp.libraries.framework.error

class SriMentoringEndException(msg: String?): Exception(msg)
