/*
 * Turns a failure callback into a launched SetMemberInfoFailedCollector that pairs the throwable
 * with the status and history comment stored here.
 */
package kr.co.talrera.brandapp.feature.fostiny

internal class SetMemberInfoFailedHandler(
    private val model: FostinyAudioRoomViewModel,
    private val status: String,
    private val historyComment: String
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.safeLaunch(SetMemberInfoFailedCollector(model, throwable, status, historyComment))
    }
}
