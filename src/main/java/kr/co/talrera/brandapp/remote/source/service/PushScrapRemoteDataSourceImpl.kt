/*
 * Sends the favourite-company and scrap requests, taking token, consumer kind and target values
 * from each request model. Each call records an analytics start event, runs on the io scheduler
 * and delivers on the main thread. There is no error mapping, so failures pass through unchanged.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.request.MyFavorCompanyRequestModel
import kr.co.talrera.brandapp.models.remote.request.MyScrapRequestModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.remote.api.service.PushScrapAPIs

class PushScrapRemoteDataSourceImpl @Inject constructor(
    val apis: PushScrapAPIs,
    val gaFabricAnalytics: GAFabricAnalytics
) : PushScrapRemoteDataSource {

    override fun myFavorCompanyResponse(
        requestModel: MyFavorCompanyRequestModel
    ): Observable<BaseResponseModel> {
        // run makes the request's fields readable unqualified, and the analytics event fires as
        // soon as the method is called, even if nobody subscribes.
        requestModel.run {
            gaFabricAnalytics.sendEvent(
                "dev_api",
                "my_favor_company",
                "start"
            )

            // csn is passed through as the fourth argument unchanged, after deviceToken,
            // consumerKind and accessToken.
            return apis.myFavorCompanyResponse(
                deviceToken,
                consumerKind,
                accessToken,
                csn
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        }
    }

    override fun myScrapResponse(requestModel: MyScrapRequestModel): Observable<BaseResponseModel> {
        requestModel.run {
            gaFabricAnalytics.sendEvent(
                "dev_api",
                "my_scrap",
                "start"
            )

            // Same order as the company call, with recIdx in place of csn as the last argument.
            return apis.myScrapResponse(
                deviceToken,
                consumerKind,
                accessToken,
                recIdx
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        }
    }
}
