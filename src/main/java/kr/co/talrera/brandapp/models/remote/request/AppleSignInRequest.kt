/*
 * Four required, non-null strings: client id, client secret, grant type and code.
 */
package kr.co.talrera.brandapp.models.remote.request

data class AppleSignInRequest (
    val clientId : String,
    val clientSecret : String,
    val grantType : String,
    val code : String
)
