/*
 * Fetches configuration values through MultiConstValueAPIs. Each call is subscribed on the IO
 * scheduler and observed on the Android main thread, with no retry or error mapping.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kr.co.talrera.brandapp.models.remote.ApiConstValueResponse
import kr.co.talrera.brandapp.models.remote.ApiMultiConstValueResponse
import kr.co.talrera.brandapp.remote.api.service.MultiConstValueAPIs

class MultiConstValueRemoteDataSourceImpl @Inject constructor(
    val apis: MultiConstValueAPIs
) : MultiConstValueRemoteDataSource{

    /**
     * The parameters string is handed to the API as is, without parsing or checks.
     */
    override fun getConstsValue(parameters: String): Observable<ApiMultiConstValueResponse> {
        return apis.getMultiConstMangerValue(parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSentryConstUserYn(): Observable<ApiConstValueResponse> {
        // The Sentry flag is read with a fixed scope and key pair taken from the companion
        // constants, so callers pass nothing.
        return apis.getConstMangerValue(SENTRY_SCOPE, SENTRY_KEY)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val SENTRY_SCOPE = "TALRERA_BRAND"
        private const val SENTRY_KEY = "TALRERA_SENTRY_USE_YN"
    }
}
