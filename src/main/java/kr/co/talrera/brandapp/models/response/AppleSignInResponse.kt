/*
 * Declares an empty response type with no fields to deserialize.
 */
package kr.co.talrera.brandapp.models.response

class AppleSignInResponse {
}
