/*
 * Holds one non-null device token, so a value must be supplied.
 */
package kr.co.talrera.brandapp.models.request

data class AddTestTokenRequestModel(
    val deviceToken: String
)
