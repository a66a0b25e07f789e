/*
 * Saves the renewed access token from a token response through Preferences. Any status other than
 * 200, or a missing body, fails the renewal with AuthRenewalFailedException.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.models.menotring.UserTokenResponseModel
import kr.co.talrera.brandapp.network.exception.DefaultNetworkException
import retrofit2.Response

internal object AccessTokenSaver : Consumer<Response<UserTokenResponseModel>> {
    override fun accept(it: Response<UserTokenResponseModel>) {
        when (it.code()) {
            // A 200 with a null body falls through the elvis and fails the same way as a non-200
            // status.
            200 -> it.body()
                ?.let(Preferences::mentoringSaveNewAccessToken)
                ?: throw DefaultNetworkException.AuthRenewalFailedException()

            else -> throw DefaultNetworkException.AuthRenewalFailedException()
        }
    }
}
