/*
 * Declares the widget calls: quick menu links, recommendations built from a request model, and a
 * calendar open call. Each returns an Observable, and the calendar call yields the raw response
 * body.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.QuickLinkInfoResponse
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import kr.co.talrera.brandapp.models.remote.request.WidgetRecommendRequestModel
import okhttp3.ResponseBody

/**
 * ymd is passed through to the calendar call.
 */
interface WidgetRemoteDataSource {
    fun getWidgetQuickMenuResponse(): Observable<QuickLinkInfoResponse>
    fun getWidgetRecommendInfo(requestModel: WidgetRecommendRequestModel): Observable<RecommendResponse>
    fun openCalendarResponse(ymd: String?): Observable<ResponseBody>
}
