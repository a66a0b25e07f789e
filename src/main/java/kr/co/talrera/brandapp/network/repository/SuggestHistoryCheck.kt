/*
 * Validates a suggestion history response inside doOnSuccess; any cd other than "99" throws
 * CdIsNot99Exception with the response msg, so subscribers receive onError.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse
internal object SuggestHistoryCheck : Consumer<SuggestHistoryResponse> {
    @Throws(Exception::class)
    override fun accept(it: SuggestHistoryResponse) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
