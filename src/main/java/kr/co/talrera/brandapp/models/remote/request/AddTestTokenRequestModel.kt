/*
 * Carries exactly one device token, which is required and must be non-null.
 */
package kr.co.talrera.brandapp.models.remote.request

data class AddTestTokenRequestModel(
    val deviceToken: String
)
