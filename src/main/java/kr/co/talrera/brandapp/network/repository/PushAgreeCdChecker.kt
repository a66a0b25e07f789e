package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
// Fails the stream unless the response code is "99"
class PushAgreeCdChecker : Consumer<GetPushAgreeResponse> {
    override fun accept(it: GetPushAgreeResponse) {
        // The check is an exact string match, so a null code also fails.
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
