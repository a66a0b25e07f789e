/*
 * Checks a blacklist response as an RxJava consumer: any cd other than "99" throws
 * CdIsNot99Exception with the response msg, failing the stream.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.response.messenger.GetProfileBlacklistResponse

internal object BlacklistResultCheck : Consumer<GetProfileBlacklistResponse> {
    @Throws(Exception::class)
    override fun accept(it: GetProfileBlacklistResponse) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
