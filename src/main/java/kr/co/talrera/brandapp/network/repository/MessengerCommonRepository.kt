/*
 * Provides the messenger token from Preferences while it is unexpired and non-empty. Otherwise it
 * fetches a new one, which TokenSaveConsumer stores before it is read back. Either way the caller
 * receives whatever Preferences holds after the optional fetch.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.network.api.CommonAPIs
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import javax.inject.Inject

open class MessengerCommonRepository @Inject constructor(private val api: CommonAPIs) {

    private fun isTokenExpired(): Boolean {
        return Preferences.getMessengerTokenExpireTime().let {
            // An expiry equal to the current time already counts as expired, and an empty saved
            // token forces a fetch whatever its expiry.
            it <= System.currentTimeMillis()
        } || Preferences.getMessengerToken().isEmpty()
    }

    private fun loadTokenSingle(): Single<String> = Single.fromCallable {
        readSavedToken()
    }

    private fun readSavedToken(): String = Preferences.getMessengerToken()

    /**
     * 저장된 토큰이 만료되었거나 비어 있으면 토큰을 요청한다.
     * 그렇지 않으면 기존 토큰 사용
     */
    fun getMessengerToken(): Single<String> {
        // The expiry check runs when this is called, not on subscribe; a failed fetch or a
        // rejected token errors the chain, so loadTokenSingle never reads.
        return if (!isTokenExpired()) {
            DevLog.i("MessengerCommonRepository getMessengerToken() complete")
            Completable.complete()
        } else {
            DevLog.i("MessengerCommonRepository getMessengerToken() api call")
            api.getMessengerToken()
                .doOnSuccess(TokenSaveConsumer)
                .ignoreElement()
        }
            .andThen(loadTokenSingle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
