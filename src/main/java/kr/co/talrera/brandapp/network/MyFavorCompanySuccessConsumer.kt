/*
 * Logs an analytics success event for "my_favor_company", then passes the response unchanged to
 * the callback's onSuccess.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel

class MyFavorCompanySuccessConsumer(

        private val callback : Service.MyFavorCompanyCallback

    ) : Consumer<BaseResponseModel> {

    override fun accept(response : BaseResponseModel) {

        // The label embeds response.cd, so a cd of 0 is sent as "success_cd_0" and each distinct
        // value is counted separately.
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "my_favor_company", "success_cd_${response.cd}")

        callback.onSuccess(response)

    }

}
