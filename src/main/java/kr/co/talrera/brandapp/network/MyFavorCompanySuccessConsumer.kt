package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.response.BaseResponseModel
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Logs the result code, then hands the response to the callback on every emitted value.
 */
class MyFavorCompanySuccessConsumer(

        private val callback : Service.MyFavorCompanyCallback

    ) : Consumer<BaseResponseModel> {

    override fun accept(response : BaseResponseModel) {

        // The event label embeds the response cd, so each result code is tracked separately.
        GAFabricAnalytics.sendEvent("dev_api", "my_favor_company", "success_cd_${response.cd}")

        callback.onSuccess(response)

    }

}
