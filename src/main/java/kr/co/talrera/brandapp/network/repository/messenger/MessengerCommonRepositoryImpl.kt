/*
 * Supplies the chat server connection token, cached with its expiry in PrefDefault.
 * getMessengerToken fetches and saves a new token from CommonAPIs only when
 * isMessengerTokenUnusable finds the cached one empty or expired. It then reads the token back
 * through messengerTokenSingle, so the returned value always comes from preferences.
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerCommonRepository
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs

open class MessengerCommonRepositoryImpl @Inject constructor(
    private val api: CommonAPIs,
    private val preferences: PrefDefault
) : MessengerCommonRepository {

    /**
     * 채팅 서버연결을 위한 토큰을 얻는다.
     */
    override fun getMessengerToken(): Single<String> {
        // The check runs when getMessengerToken is called, not on subscription, so whether to
        // fetch is decided at that moment.
        val getTokenFromAPI = if (isMessengerTokenUnusable()) {
            DevLog.i("MessengerCommonRepository getMessengerToken() api call")
            api.getMessengerToken().doOnSuccess { response ->
                val data = response.body()?.data
                // A missing body, or a null or blank id, token or expireDt, throws inside
                // doOnSuccess; this fails the stream before anything is saved or read back.
                if (data?.id.isNullOrBlank() || data?.token.isNullOrBlank() || data?.expireDt.isNullOrBlank()) {
                    DevLog.i("MessengerCommonRepository getMessengerToken() api error << 사용할 수 없는 토큰")
                    throw RuntimeException("사용할 수 없는 토큰")
                }

                // save to preferences.
                preferences.messengerToken = data!!.token!!
                preferences.messengerTokenExpireTime = parseTextDateTimeToCalendar(data.expireDt!!).timeInMillis
            }.ignoreElement()
        } else {
            DevLog.i("MessengerCommonRepository getMessengerToken() complete")
            Completable.complete()
        }

        return getTokenFromAPI
            .andThen(messengerTokenSingle()) // read from preferences.
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 클라이어트 코드 토큰이 유효한지 검사한다.
     */
    override fun isMessengerTokenUnusable(): Boolean {
        // A token whose expiry time equals the current time already counts as unusable.
        return preferences.messengerTokenExpireTime <= System.currentTimeMillis()
            || preferences.messengerToken.isEmpty()
    }

    /**
     * 클라이어트 코드 토큰을 읽는다.
     */
    override fun messengerTokenSingle(): Single<String> {
        // fromCallable delays the read until subscription, which comes after any fetch has saved
        // the new token.
        return Single.fromCallable<String> {
            preferences.messengerToken
        }
    }
}
