/*
 * One failure type, an Exception singleton, marks an unsuccessful response code.
 */
package kr.co.talrera.brandapp.models.remote.response.base

sealed class BaseFailure : Exception() {
    object ResponseCodeError : BaseFailure()
}
