/*
 * Hands each RecommendResponse unchanged to the callback's onSuccess, with no logging or
 * analytics.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.RecommendResponse

class WidgetRecommendSuccessConsumer(
        private val callback : Service.WidgetRecommendCallback
) : Consumer<RecommendResponse> {
    override fun accept(response : RecommendResponse) {
        callback.onSuccess(response)
    }
}
