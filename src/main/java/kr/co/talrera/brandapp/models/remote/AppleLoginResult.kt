/*
 * Three Apple login outcomes: success with a token, failure with an error, or cancel.
 */
package kr.co.talrera.brandapp.models.remote

sealed class AppleLoginResult {
    data class Success(val accessToken: String) : AppleLoginResult()
    data class Failure(val error: String) : AppleLoginResult()
    object Cancel : AppleLoginResult()
}
