/*
 * Throws CdIsNot99Exception with msg whenever cd is not "99". It is hooked into
 * getPushAgreeResponse with doOnSuccess, so a non-success code arrives as an error.
 */
package kr.co.talrera.brandapp.network.repository.service

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse

/**
 * 푸시 결과가 성공이 아닐때 에러 처리
 */

internal object GetPushAgreeResponseChecker : Consumer<GetPushAgreeResponse> {
    override fun accept(it: GetPushAgreeResponse) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
