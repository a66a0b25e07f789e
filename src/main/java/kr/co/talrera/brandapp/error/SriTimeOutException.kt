package kr.co.talrera.brandapp.error

/**
 * TimeOut에 대한 예외 처리
 */
class SriTimeOutException(msg: String?): Exception (msg)
