/*
 * Fetches a messenger token, wrapped in Response so callers can inspect the HTTP status instead of
 * receiving an error.
 */
package kr.co.talrera.brandapp.remote.api.messenger

import io.reactivex.rxjava3.core.Single

import kr.co.talrera.brandapp.models.remote.response.messenger.GetTokenResponse

import retrofit2.Response
import retrofit2.http.GET

interface CommonAPIs {
    @GET("/messenger/token")
    fun getMessengerToken(): Single<Response<GetTokenResponse>>
}
