/*
 * Forwards each failure throwable to safeLaunch, wrapped in a SetTimeUpdateFailedCollector.
 */
package kr.co.talrera.brandapp.feature.fostiny

internal class SetTimeUpdateFailedHandler(
    private val model: FostinyAudioRoomViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.safeLaunch(SetTimeUpdateFailedCollector(model, throwable))
    }
}
