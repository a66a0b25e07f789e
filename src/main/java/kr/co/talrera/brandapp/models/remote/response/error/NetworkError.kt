/*
 * Wraps another Throwable, keeping it as the cause.
 */
package kr.co.talrera.brandapp.models.remote.response.error

data class NetworkError(
    val error: Throwable
) : Throwable(error) {
    /**
     * A cause with a null message yields an empty string, so this message is never null.
     */
    override val message: String = error.message ?: ""
}
