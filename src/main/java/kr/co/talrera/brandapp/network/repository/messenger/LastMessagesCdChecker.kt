/*
 * Checks a latest-messages response: any cd other than "99" throws CdIsNot99Exception carrying
 * msg, and doOnSuccess turns that into onError.
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

object LastMessagesCdChecker : Consumer<GetMessageResponse> {
    override fun accept(it: GetMessageResponse) {
        if (it.cd != "99") throw CdIsNot99Exception(it.msg)
    }
}
