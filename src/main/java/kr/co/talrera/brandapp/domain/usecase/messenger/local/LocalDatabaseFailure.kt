/*
 * A sealed Exception type whose NoParams case is one shared object.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger.local

sealed class LocalDatabaseFailure : Exception() {
    object NoParams : LocalDatabaseFailure()
}
