/*
 * Invoking it only calls the view model's connectChatServer, leaving dialog state untouched.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

internal class ConnectChatServerAction(
    private val viewModel: MessengerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.connectChatServer()
    }
}
