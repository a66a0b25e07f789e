/*
 * Checks each successful response: a cd that is not exactly the string "99" causes
 * CdIsNot99Exception to be thrown with the response's msg, which doOnSuccess turns into a stream
 * error.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel

internal object ResultCdChecker : Consumer<BaseResponseModel> {
    override fun accept(it: BaseResponseModel) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
