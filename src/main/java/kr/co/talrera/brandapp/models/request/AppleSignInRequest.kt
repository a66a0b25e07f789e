/*
 * Groups four required strings: client id, secret, grant type and code.
 */
package kr.co.talrera.brandapp.models.request

data class AppleSignInRequest(
    val clientId: String,
    val clientSecret: String,
    val grantType: String,
    val code: String
)
