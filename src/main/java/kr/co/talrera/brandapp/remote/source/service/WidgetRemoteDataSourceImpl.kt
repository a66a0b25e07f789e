/*
 * Remote data source for widget data: each method wraps a WidgetAPIs call so the request runs on
 * the IO scheduler and its result is delivered on the Android main thread. Apart from this
 * scheduling, the API Observable is returned unchanged, with no caching or mapping.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.QuickLinkInfoResponse
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import kr.co.talrera.brandapp.models.remote.request.WidgetRecommendRequestModel
import kr.co.talrera.brandapp.remote.api.service.WidgetAPIs
import okhttp3.ResponseBody

class WidgetRemoteDataSourceImpl @Inject constructor(
    val widgetAPI: WidgetAPIs,
    val gaFabricAnalytics: GAFabricAnalytics
) : WidgetRemoteDataSource {

    override fun getWidgetQuickMenuResponse(): Observable<QuickLinkInfoResponse> {
        return widgetAPI.getWidgetLinkInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getWidgetRecommendInfo(requestModel: WidgetRecommendRequestModel): Observable<RecommendResponse> {
        // Unpacks the request model into four separate arguments: device token, consumer kind,
        // access token and pc id, in that order.
        return widgetAPI.getWidgetRecommendInfo(
            requestModel.deviceToken,
            requestModel.consumerKind,
            requestModel.accessToken,
            requestModel.pcId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun openCalendarResponse(ymd: String?): Observable<ResponseBody> {
        // The analytics event fires when this method is called, not on subscription, so it is sent
        // even if the returned Observable is never subscribed.
        gaFabricAnalytics.sendEvent("dev_api", "open_calendar", "start")

        // The first argument is always "brand"; a null ymd is passed to the API as it is.
        return widgetAPI.openCalendarResponse("brand", ymd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
