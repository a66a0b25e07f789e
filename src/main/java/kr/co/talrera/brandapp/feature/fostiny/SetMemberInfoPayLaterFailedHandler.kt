/*
 * Each throwable received starts, through safeLaunch, a SetMemberInfoPayLaterFailedCollector built
 * from it and the stored status and history comment.
 */
package kr.co.talrera.brandapp.feature.fostiny

internal class SetMemberInfoPayLaterFailedHandler(
    private val model: FostinyAudioRoomViewModel,
    private val status: String,
    private val historyComment: String
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.safeLaunch(SetMemberInfoPayLaterFailedCollector(model, throwable, status, historyComment))
    }
}
