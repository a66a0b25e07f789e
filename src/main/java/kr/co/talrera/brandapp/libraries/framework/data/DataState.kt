/*
 * Holds either a successful value or a Throwable, and lets callers transform a success while any
 * error passes through unchanged.
 */
package kr.co.talrera.brandapp.libraries.framework.data

sealed class DataState<out T> {
    data class Success<T>(val result: T) : DataState<T>()
    /**
     * Typed as DataState<Nothing>, which the covariant out T lets stand in for any DataState<T>.
     */
    data class Error(val error: Throwable) : DataState<Nothing>()

    fun <R> map(transform: (T) -> R): DataState<R> {
        return when (this) {
            is Error -> Error(error)
            is Success -> Success(transform(result))
        }
    }

    /**
     * Exceptions thrown by transform propagate to the caller rather than becoming an Error.
     */
    suspend fun <R> suspendMap(transform: suspend (T) -> R): DataState<R> {
        return when (this) {
            is Error -> Error(error)
            is Success -> Success(transform(result))
        }
    }

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$result]"
            is Error -> "Error[exception=$error]"
        }
    }
}
