/*
 * The default message applies only when omitted; an explicit null stays null.
 */
package kr.co.talrera.brandapp.network.repository

class CdIsNot99Exception(message: String? = "오류가 발생했습니다.\n새로고침 해주세요.") : RuntimeException(message) {
    val msg = message
}
