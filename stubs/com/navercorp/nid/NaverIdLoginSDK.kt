// Stand-in for the Naver login SDK (com.navercorp.nid:oauth): NaverIdLoginSDK.authenticate, getAccessToken, logout.
// Naver's sign-in service isn't rebuilt: the person is asked on a plain dialog for the device's Naver account
// (user@naver.example); the token names the account ("naver:<account>:<nonce>"), which the servers' stand-in reads.
package com.navercorp.nid

import android.app.AlertDialog
import android.content.Context
import com.navercorp.nid.oauth.OAuthLoginCallback
import java.util.UUID

object NaverIdLoginSDK {
    private const val ACCOUNT = "user@naver.example"
    private var accessToken: String? = null

    /**
     * Nothing needs or checks an initialize call here, unlike the public SDK, which must be
     * initialized before authenticate.
     */
    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        AlertDialog.Builder(context).setTitle("네이버 로그인").setMessage("$ACCOUNT 계정으로 로그인합니다.")
            .setPositiveButton("동의하고 계속하기") { _, _ ->
                accessToken = "naver:$ACCOUNT:${UUID.randomUUID()}"
                callback.onSuccess()
            }
            .setNegativeButton("취소") { _, _ -> callback.onFailure(-1, "user_cancel") }
            .setOnCancelListener { callback.onFailure(-1, "user_cancel") }
            .show()
    }

    fun getAccessToken(): String? = accessToken

    fun logout() {
        accessToken = null
    }
}
