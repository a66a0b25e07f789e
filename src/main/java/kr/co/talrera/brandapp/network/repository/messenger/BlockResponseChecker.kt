/*
 * Fails a block-member response whose cd is not "99" by throwing CdIsNot99Exception with its msg,
 * which MyPageRepositoryImpl attaches through doOnSuccess.
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.messenger.BlockResponse

internal object BlockResponseChecker : Consumer<BlockResponse> {
    override fun accept(it: BlockResponse) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
