/*
 * Passes each QuickLinkInfoResponse straight to the callback's onSuccess, with no logging and no
 * checks on the response.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.QuickLinkInfoResponse

class WidgetQuickLinkSuccessConsumer(
        private val callback : Service.WidgetQuickLinkCallback
) : Consumer<QuickLinkInfoResponse> {
    override fun accept(response : QuickLinkInfoResponse) {
        callback.onSuccess(response)
    }
}
