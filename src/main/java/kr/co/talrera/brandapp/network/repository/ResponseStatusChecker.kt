/*
 * Sorts a response by status code. A 200 passes, a 400 becomes an ApiCallException with the
 * server's message, a 401 or 402 means an expired token, and any other code is a bare
 * ApiCallException.
 */
package kr.co.talrera.brandapp.network.repository

import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.ErrorResponseModel
import kr.co.talrera.brandapp.network.exception.DefaultNetworkException
import retrofit2.Response

internal object ResponseStatusChecker : Consumer<Response<*>> {
    override fun accept(it: Response<*>) {
        when (it.code()) {
            200 -> {}
            400 -> throw DefaultNetworkException.ApiCallException(
                (Gson().fromJson<ErrorResponseModel>(
                    it.errorBody()?.string()
                        .takeIf { takeIf -> !takeIf.isNullOrEmpty() } ?: it.body()?.toString(),
                    ErrorResponseModel::class.java
                ) ?: ErrorResponseModel()).message?.takeIf(CharSequence::isNotBlank) ?: "오류가 발생했습니다.\n새로고침 해주세요."
            )

            // MentoringCommonRepository catches TokenExpiredException, renews the token and runs
            // the request once more.
            401,
            402 -> throw DefaultNetworkException.TokenExpiredException()

            else -> throw DefaultNetworkException.ApiCallException()
        }
    }
}
