/*
 * Swallows insert-log failures: it launches an empty block and emits no error state.
 */
package kr.co.talrera.brandapp.feature.fostiny

internal class SetInsertLogErrorHandler(
    private val model: FostinyAudioRoomViewModel,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.safeLaunch { }
    }
}
