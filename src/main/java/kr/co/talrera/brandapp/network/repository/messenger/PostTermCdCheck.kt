/*
 * Checks the BaseResponseModel returned by postTerm and throws CdIsNot99Exception with its msg
 * whenever cd is not "99".
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel

internal val PostTermCdCheck = Consumer<BaseResponseModel> {
    if (it.cd != "99") {
        throw CdIsNot99Exception(it.msg)
    }
}
