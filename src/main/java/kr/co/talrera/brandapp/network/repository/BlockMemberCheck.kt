/*
 * Rejects a block response whose cd is not "99" by throwing CdIsNot99Exception with its msg, which
 * fails the Single.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.response.messenger.BlockResponse

internal object BlockMemberCheck : Consumer<BlockResponse> {
    @Throws(Exception::class)
    override fun accept(it: BlockResponse) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
