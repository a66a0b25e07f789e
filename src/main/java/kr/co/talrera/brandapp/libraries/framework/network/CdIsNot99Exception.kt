/*
 * Runtime exception with a default user-facing message; handleThrowable turns it into
 * ResponseCodeError.
 */
package kr.co.talrera.brandapp.libraries.framework.network

class CdIsNot99Exception(
    val msg: String? = "오류가 발생했습니다.\n새로고침 해주세요."
) : RuntimeException(msg)
