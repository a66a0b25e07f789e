/*
 * Wraps the view model's chat server connection call as a no-argument function.
 */
package kr.co.talrera.brandapp.ui.messenger

internal class ConnectChatServerAction(
    private val model: MessengerViewModel,
) : () -> Unit {
    override fun invoke() { model.connectChatServer() }
}
