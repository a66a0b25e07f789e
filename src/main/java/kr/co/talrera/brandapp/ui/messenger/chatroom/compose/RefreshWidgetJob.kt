/*
 * A suspending job that takes a coroutine scope, does not use it, and refreshes the messenger
 * widget through the activity.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import kotlinx.coroutines.CoroutineScope
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.extensions.refreshMessengerWidget

internal class RefreshWidgetJob(
    private val activity: BaseComposeActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.refreshMessengerWidget()
    }
}
