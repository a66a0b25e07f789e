/*
 * Shows each emitted string on the held activity through its showToastCenter extension.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.extensions.showToastCenter

private class ToastMessageConsumer(private val activity: BaseComposeActivity) : Consumer<String> {

    override fun accept(message: String) {
        activity.showToastCenter(message)
    }

}
