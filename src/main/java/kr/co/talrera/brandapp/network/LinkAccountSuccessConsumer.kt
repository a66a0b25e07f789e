/*
 * Logs a success event whose label carries the response's cd value, so cd 0 gives success_cd_0,
 * then hands the same response to onSuccess.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.LinkAccountResponseModel

class LinkAccountSuccessConsumer(private val callback: Service.GetLinkAccountCallback) : Consumer<LinkAccountResponseModel> {
    override fun accept(response: LinkAccountResponseModel) {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "link_account", "success_cd_${response.cd}")
        callback.onSuccess(response)
    }
}
