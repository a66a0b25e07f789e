/*
 * A sealed result marker whose Success case is one shared object.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger.local

sealed class LocalDatabaseSuccess {
    object Success : LocalDatabaseSuccess()
}
