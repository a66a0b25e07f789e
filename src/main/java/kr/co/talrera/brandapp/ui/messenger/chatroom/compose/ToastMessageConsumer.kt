/*
 * Receives toast text as an Rx Consumer and shows each string as a centered toast through the
 * activity's showToastCenter.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.extensions.showToastCenter

internal class ToastMessageConsumer(
    private val activity: BaseComposeActivity,
) : Consumer<String> {
    override fun accept(toastText: String) {
        activity.showToastCenter(toastText)
    }
}
