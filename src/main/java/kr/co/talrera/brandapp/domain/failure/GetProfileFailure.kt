/*
 * Failure type for loading a profile, thrown as an Exception; Unknown is its only case.
 */
package kr.co.talrera.brandapp.domain.failure

sealed class GetProfileFailure : Exception() {
    object Unknown : GetProfileFailure()
}
