/*
 * Exception subclass that only forwards its nullable message to Exception.
 */
package kr.co.talrera.brandapp.error

class SriMentoringEndException(msg: String?): Exception (msg)
