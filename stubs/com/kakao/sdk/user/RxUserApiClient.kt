// Stand-in for the Kakao SDK v2 user API (v2-user, v2-user-rx; not served): UserApiClient, whose companion carries `rx`
// (src/main/java/com/kakao/sdk/user/UserApiClient.kt), and RxUserApiClient's login with a Kakao account and logout.
// Kakao's sign-in service isn't rebuilt: the person is asked on a plain dialog for the device's Kakao account
// (user@kakao.example) and its email; the token names the account ("kakao:<account>:<nonce>"), which the servers'
// stand-in reads.
package com.kakao.sdk.user

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID

class UserApiClient {
    companion object
}

class RxUserApiClient {
    private var token: OAuthToken? = null

    /** Signs in with the device's Kakao account; errors with ClientError when the person cancels. */
    fun loginWithKakaoAccount(context: Context): Single<OAuthToken> = Single.create { emitter ->
        Handler(Looper.getMainLooper()).post {
            fun signIn(scopes: List<String>) {
                token = OAuthToken("kakao:$ACCOUNT:${UUID.randomUUID()}", scopes)
                emitter.onSuccess(token!!)
            }
            AlertDialog.Builder(context).setTitle("카카오계정 로그인").setMessage("$ACCOUNT 계정으로 로그인합니다.")
                .setPositiveButton("동의하고 계속하기") { _, _ -> signIn(listOf("profile_nickname", "account_email")) }
                .setNeutralButton("이메일 제공 안 함") { _, _ -> signIn(listOf("profile_nickname")) }
                .setNegativeButton("취소") { _, _ -> emitter.onError(ClientError("Cancelled")) }
                .setOnCancelListener { emitter.onError(ClientError("Cancelled")) }
                .show()
        }
    }

    fun logout(): Completable = Completable.fromAction { token = null }

    /**
     * The reason here is a plain string; the public SDK's ClientError carries a ClientErrorCause
     * such as Cancelled.
     */
    class ClientError(val reason: String) : RuntimeException(reason)

    private companion object {
        const val ACCOUNT = "user@kakao.example"
    }
}
