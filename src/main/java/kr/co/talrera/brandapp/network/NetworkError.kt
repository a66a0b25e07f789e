/*
 * Wraps a Throwable as its cause. Two instances are equal when their wrapped errors are equal, and
 * message is empty when the cause has none.
 */
package kr.co.talrera.brandapp.network

data class NetworkError(val error: Throwable) : Throwable(cause = error) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || NetworkError::class.java != other.javaClass) {
            return false
        }
        val that = other as NetworkError
        return error == that.error
    }

    override val message = error.message ?: ""
}
