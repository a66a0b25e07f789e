/*
 * Closed set of outcomes: success with token, failure with message, or cancel.
 */
package kr.co.talrera.brandapp.models

sealed class AppleLoginResult {
    data class Success(val accessToken: String) : AppleLoginResult()
    data class Failure(val error: String) : AppleLoginResult()
    object Cancel : AppleLoginResult()
}
