/*
 * Pairs a message string with a token string, both declared non-nullable.
 */
package kr.co.talrera.brandapp.models.remote.response

data class AddTestTokenResponseModel(
    val message: String,
    val token: String,
)
