/*
 * Receives the asynchronous result of an Airbridge deeplink lookup. Only when the launch came
 * through an Airbridge web link does it pass the intent back to the presenter's handleIntent2:
 * with the resolved URI on success, unchanged on failure. Other intents are ignored in both
 * callbacks.
 */
package kr.co.talrera.brandapp.ui.main

import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeCallback
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class AirbridgeDeeplinkCallback(
        private val isFromAirbridgeWebLink: Boolean,
        private val intent: Intent,
        private val presenter: MainPresenter
) : AirbridgeCallback<Uri> {

    override fun onComplete() {
        DevLog.d("MainPresenter Airbridge.getDeeplink() onComplete")
    }

    override fun onFailure(throwable: Throwable) {
        DevLog.d("MainPresenter Airbridge.getDeeplink() onFailure << isFromAirbridgeWebLink : $isFromAirbridgeWebLink")

        // 에어브릿지 웹링크로 들어온 경우에만 원래 인텐트로 처리
        if (isFromAirbridgeWebLink) {
            presenter.handleIntent2(intent)
        }
    }

    override fun onSuccess(result: Uri) {
        DevLog.d("MainPresenter Airbridge.getDeeplink() onSuccess << $result, isFromAirbridgeWebLink : $isFromAirbridgeWebLink")

        // 딥링크에 성공하면, 해당 딥링크 URI 처리
        if (isFromAirbridgeWebLink) {
            // Overwriting the intent's data means handleIntent2 receives the resolved deeplink
            // rather than the data the app was launched with.
            intent.data = result
            presenter.handleIntent2(intent)
        }
    }
}
