/*
 * Turns every non-200 Retrofit response into an ApiCallException that carries a user-facing
 * message, and lets a 200 pass untouched.
 */
package kr.co.talrera.brandapp.network.repository

import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.ErrorResponseModel
import kr.co.talrera.brandapp.network.exception.DefaultNetworkException
import retrofit2.Response

internal object ErrorResponseChecker : Consumer<Response<*>> {
    override fun accept(it: Response<*>) {
        if (it.code() != 200) {
            // The message is read from the error body, or from the body's toString when the error
            // body is null or empty. A null parse or a blank message uses the fixed fallback text.
            throw DefaultNetworkException.ApiCallException(
                (Gson().fromJson<ErrorResponseModel>(
                    it.errorBody()?.string()
                        .takeIf { takeIf -> !takeIf.isNullOrEmpty() } ?: it.body()?.toString(),
                    ErrorResponseModel::class.java
                ) ?: ErrorResponseModel()).message?.takeIf(CharSequence::isNotBlank) ?: "오류가 발생했습니다.\n새로고침 해주세요."
            )
        }
    }
}
