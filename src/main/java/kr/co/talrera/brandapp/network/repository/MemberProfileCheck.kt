/*
 * Fails another member's profile fetch by throwing CdIsNot99Exception with msg whenever the
 * ProfileResponse cd differs from "99".
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse
internal object MemberProfileCheck : Consumer<ProfileResponse> {
    @Throws(Exception::class)
    override fun accept(it: ProfileResponse) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
