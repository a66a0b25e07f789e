/*
 * Stateless singleton whose invocation returns Unit without any side effect.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

internal object EmptyHandler : () -> Unit {
    override fun invoke() = Unit
}
