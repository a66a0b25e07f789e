// Stand-in for Google Sign-In (play-services-auth): its sign-in runs in Google Play services, which the host hasn't.
// GoogleSignIn.getClient(context, options) gives a client whose signIn() asks the person on a plain dialog for the
// device's Google account (user@gmail.example) and answers with its ID token ("google:<account>:<nonce>", read by the
// servers' stand-in), or fails when the person cancels; signOut() forgets it.
package com.google.android.gms.auth.api.signin

import android.app.AlertDialog
import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID

object GoogleSignIn {
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)
}

class GoogleSignInOptions private constructor(val idTokenClient: String?) {
    class Builder {
        private var idTokenClient: String? = null
        fun requestIdToken(serverClientId: String) = apply { idTokenClient = serverClientId }
        /**
         * The email request is ignored; the account's email is always ACCOUNT.
         */
        fun requestEmail() = this
        fun build() = GoogleSignInOptions(idTokenClient)
    }
}

class GoogleSignInAccount(val email: String, val idToken: String?)

class GoogleSignInClient(private val context: Context, private val options: GoogleSignInOptions) {
    private var account: GoogleSignInAccount? = null

    fun signIn(): Task<GoogleSignInAccount> {
        val result = TaskCompletionSource<GoogleSignInAccount>()
        AlertDialog.Builder(context).setTitle("Google 계정 선택").setMessage(ACCOUNT)
            .setPositiveButton("계속") { _, _ ->
                account = GoogleSignInAccount(ACCOUNT, options.idTokenClient?.let { "google:$ACCOUNT:${UUID.randomUUID()}" })
                result.setResult(account)
            }
            .setNegativeButton("취소") { _, _ -> result.setException(ApiException(Status.RESULT_CANCELED)) }
            .setOnCancelListener { result.setException(ApiException(Status.RESULT_CANCELED)) }
            .show()
        return result.task
    }

    /**
     * Returns nothing, where the library's signOut gives a Task<Void>.
     */
    fun signOut() {
        account = null
    }

    private companion object {
        const val ACCOUNT = "user@gmail.example"
    }
}
