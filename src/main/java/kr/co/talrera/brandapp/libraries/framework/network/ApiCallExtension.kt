/*
 * Runs a suspending call and returns its result as DataState.Success, or any thrown error mapped
 * through handleThrowable as DataState.Error.
 */
package kr.co.talrera.brandapp.libraries.framework.network

import kr.co.talrera.brandapp.libraries.framework.data.DataState

suspend fun <T> apiCall(
    call: suspend () -> T
): DataState<T> {
    return try {
        DataState.Success(call.invoke())
    } catch (throwable: Throwable) {
        DataState.Error(throwable.handleThrowable())
    }
}
