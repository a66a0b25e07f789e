/*
 * Judges a response by its code: only "99" counts as success, so any other code, null included,
 * makes isResponseCodeError true.
 */
package kr.co.talrera.brandapp.models.remote.response.base

open class BaseResponse (
    var code: String? = null,                           //응답코드
    var message: String? = null                      //응답메시지
){
    open fun BaseResponse.getErrorMessage(): String? = message
    protected open fun BaseResponse.isSuccess(): Boolean = code == "99" //응답코드가 99일 때 성공

    val responseCodeFailure: BaseFailure = BaseFailure.ResponseCodeError

    fun isResponseCodeError() = !isSuccess()
}
