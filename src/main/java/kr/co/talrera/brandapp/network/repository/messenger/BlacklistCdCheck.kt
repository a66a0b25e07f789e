/*
 * Checks a GetProfileBlacklistResponse inside an RxJava chain and throws CdIsNot99Exception with
 * its msg whenever cd is not the string "99".
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.messenger.GetProfileBlacklistResponse

internal val BlacklistCdCheck = Consumer<GetProfileBlacklistResponse> {
    if (it.cd != "99") {
        throw CdIsNot99Exception(it.msg)
    }
}
