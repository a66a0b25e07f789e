/*
 * Checks a suggest-history response: any cd other than "99" throws CdIsNot99Exception carrying
 * msg, which turns getSuggestHistory's success into an error for subscribers.
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse

internal object SuggestHistoryResponseChecker : Consumer<SuggestHistoryResponse> {
    override fun accept(it: SuggestHistoryResponse) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
