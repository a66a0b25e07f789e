package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.network.api.MentoringCommonAPIs
import kr.co.talrera.brandapp.network.exception.DefaultNetworkException
import retrofit2.Response

/**
 * Wraps Retrofit singles for the mentoring API, renewing the stored access token before user calls
 * when it has expired.
 */
open class MentoringCommonRepository @Inject constructor(private val commonApi: MentoringCommonAPIs) {

    /**
     * An expiry time equal to now already counts as expired, so renewal starts one millisecond
     * early rather than late.
     */
    private fun isAccessTokenExpired(): Boolean =
        Preferences.mentoringAccessTokenExpireTime <= System.currentTimeMillis()


    /* # member */
    /**
     * accessToken getter
     */
    private val accessToken: String
        get() = Preferences.mentoringAccessToken


    /**
     * The token is read at subscription, not at creation, so a resubscribed single sees a token
     * saved after a renewal.
     */
    fun accessTokenSingle(): Single<String> = Single.fromCallable { accessToken }


    /* # network flow */
    /**
     * 정상적 네트워크 과정에 필요한 기본 에러 체크를 수행한다.
     */
    fun <T> execute(single: Single<Response<T>>): Single<Response<T>> =
        single.doOnSuccess(ErrorResponseChecker)
            .onErrorResumeNext(NetworkErrorMapper)


    /**
     * 토큰 재발급 이후에도 user 관련 api 를 수행한다.
     */
    fun <T> executeOAuthFlowRequestAndThen(single: Single<Response<T>>): Single<Response<T>> =
        postOauthToken()
            .subscribeOn(Schedulers.single())
            .observeOn(Schedulers.io())
            .andThen(single)
            .doOnSuccess(ResponseStatusChecker)
            .onErrorResumeNext {
                // Retries only on 401 or 402 and only while a token is stored; an empty token ends
                // the flow with the error instead of looping.
                it.printStackTrace()
                when (it) {
                    is DefaultNetworkException.TokenExpiredException -> {
                        // The retry renews the token regardless of the stored expiry and runs the
                        // request once more; a second failure ends the flow with the error.
                        if (Preferences.mentoringAccessToken != "") commonApi.getUserToken("livein")
                            .doOnSuccess(AccessTokenSaver)
                            .ignoreElement()
                            .andThen(single)
                            .doOnSuccess(ResponseStatusChecker)
                        else Single.error(it)
                    }

                    is DefaultNetworkException -> Single.error(it)

                    else -> Single.error(DefaultNetworkException.UnExpectedException(cause = it))
                }
            }

    /**
     * 정상적 api 호출을 위한 토큰 유효성 점검 및 토큰 재발급 실행
     */
    fun postOauthToken(): Completable =
        Single.fromCallable { isAccessTokenExpired() }
            .flatMapCompletable {
                // When the token is still valid, no renewal call is made and the wrapped request
                // runs directly.
                if (!it) Completable.complete()
                else commonApi.getUserToken("livein")
                    .doOnSuccess(AccessTokenSaver)
                    .ignoreElement()
            }

}
