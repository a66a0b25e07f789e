/*
 * Validates a messenger token response and stores its token and expiry in Preferences, where
 * MessengerCommonRepository checks them and reads the token back.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.models.remote.response.messenger.GetTokenResponse
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import retrofit2.Response

internal object TokenSaveConsumer :
    Consumer<Response<GetTokenResponse>> {
    override fun accept(it: Response<GetTokenResponse>) {
        val data = it.body()?.data
        // A null body or null data makes every check true, so this throws before anything is
        // saved.
        if (data?.id.isNullOrBlank() || data?.token.isNullOrBlank() || data?.expireDt.isNullOrBlank()) {
            DevLog.i("MessengerCommonRepository getMessengerToken() api error << 사용할 수 없는 토큰")
            throw RuntimeException("사용할 수 없는 토큰")
        }
        Preferences.setMessengerToken(data!!.token!!)
        // The check above rules out nulls for these !!; the expiry is stored as epoch milliseconds
        // to compare with System.currentTimeMillis().
        val expireTime = data.expireDt!!.parseTextDateTimeToCalendar().timeInMillis
        Preferences.setMessengerTokenExpireTime(expireTime)
    }
}
