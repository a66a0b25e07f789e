/*
 * Fails a response from getMyProfileInfo whose cd is not "99" by throwing CdIsNot99Exception
 * carrying msg, turning the Single's success into an error.
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse

internal object MyProfileResponseChecker : Consumer<ProfileResponse> {
    override fun accept(it: ProfileResponse) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
