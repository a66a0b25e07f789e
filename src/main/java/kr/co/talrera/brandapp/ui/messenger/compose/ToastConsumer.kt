/*
 * Forwards each string from an RxJava stream to the activity's showToastCenter helper, one call
 * per emitted message.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.extensions.showToastCenter
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity

internal class ToastConsumer(
    private val activity: BaseComposeActivity
) : Consumer<String> {
    override fun accept(msg: String) {
        activity.showToastCenter(msg)
    }
}
