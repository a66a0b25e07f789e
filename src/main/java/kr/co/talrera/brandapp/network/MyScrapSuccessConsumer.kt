/*
 * Logs a "my_scrap" success event whose label carries response.cd, then passes the response
 * unchanged to the callback's onSuccess.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel

class MyScrapSuccessConsumer(

        private val callback : Service.MyScrapCallback

    ) : Consumer<BaseResponseModel> {

    override fun accept(response : BaseResponseModel) {

        // For example, a cd of 1 is sent as "success_cd_1".
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "my_scrap", "success_cd_${response.cd}")

        callback.onSuccess(response)

    }

}
