/*
 * Checks a message-report response: when cd is not "99", it throws CdIsNot99Exception with msg, so
 * the Single fails.
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.messenger.PostMessageDeclareResponse

object MessageDeclareCdChecker : Consumer<PostMessageDeclareResponse> {
    override fun accept(it: PostMessageDeclareResponse) {
        if (it.cd != "99") throw CdIsNot99Exception(it.msg)
    }
}
