/*
 * Fetches the quick-link paths for a home-screen widget, stores them in preferences and reports
 * the outcome to a listener. handleActionUpdate takes the widget id from the intent and starts
 * loadQuickLinks. loadQuickLinks clears the four stored links and, on success, saves each
 * non-empty path prefixed with the mobile main URL. If the quick-menu request fails, checkService
 * asks the service-status endpoint whether a maintenance state explains the failure. Every path
 * ends in dispatchResult, which turns a result code into one listener callback, and all
 * subscriptions share one CompositeDisposable.
 */
package kr.co.talrera.brandapp.ui.widget.quick

import android.appwidget.AppWidgetManager
import android.content.Intent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetQuickMenuUseCase
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.QuickLinkInfoResponse

class QuickLinkFetchService(
    private val preferences: PrefDefault,
    private val serviceCheckUseCase: ServiceCheckUseCase,
    private val widgetQuickMenuUseCase: WidgetQuickMenuUseCase,
    private val analytics: GAFabricAnalytics,
    private var listener: OnDataFetchedListener
) {

    interface OnDataFetchedListener {
        fun onDataFetched(appWidgetId: Int)
        fun onServiceCheck(appWidgetId: Int)
        fun onNetworkFailed(appWidgetId: Int)
    }

    /**
     * These are the result codes read by dispatchResult; any value other than 100 or 102 is
     * handled as a network failure.
     */
    private val resultDataFetched = 100
    private val resultNetworkFailed = 101
    private val resultServiceCheck = 102
    private val disposables = CompositeDisposable()

    private fun loadQuickLinks(appWidgetId: Int) {

        // The links are cleared before the request, so a path that is missing or blank in the
        // response leaves its link empty instead of keeping an earlier value.
        preferences.widgetScrapLink = ""
        // 인재 추천
        preferences.widgetRecommendLink = ""
        // 빠른지원
        preferences.widgetApplyLink = ""
        // 회사정보
        preferences.widgetDescriptionLink = ""

        disposables +=  widgetQuickMenuUseCase()
            .subscribe(
                Consumer {
                    try {

                        // A null list still counts as a successful fetch: the links stay empty and
                        // onDataFetched is called.
                        if (it.list != null) {

                            val list: QuickLinkInfoResponse.QuickLinkInfo = it.list!!

                            // Each link is saved only when its path is non-null and non-empty; for
                            // example, path "/x" is stored as URL_MOBILE_MAIN + "/x".
                            if (list.scrapLink != null && list.scrapLink != "") {
                                preferences.widgetScrapLink = preferences.URL_MOBILE_MAIN + list.scrapLink
                            }
                            if (list.recommendLink != null && list.recommendLink != "") {
                                preferences.widgetRecommendLink = preferences.URL_MOBILE_MAIN + list.recommendLink
                            }
                            if (list.applyLink != null && list.applyLink != "") {
                                preferences.widgetApplyLink = preferences.URL_MOBILE_MAIN + list.applyLink
                            }
                            if (list.descriptionLink != null && list.descriptionLink != "") {
                                preferences.widgetDescriptionLink = preferences.URL_MOBILE_MAIN + list.descriptionLink
                            }
                        }
                        dispatchResult(appWidgetId, resultDataFetched)
                    } catch (e: Exception) {
                        // An exception while storing the links is reported as a network failure,
                        // not as fetched data.
                        dispatchResult(appWidgetId, resultNetworkFailed)
                        DevLog.printStackTrace(e)
                    }
                }, Consumer {
                    try {
                        // A failed quick-menu request triggers a service-status check, which
                        // decides between a maintenance result and a network failure.
                        checkService(appWidgetId)
                    } catch (e: Exception) {
                        dispatchResult(appWidgetId, resultNetworkFailed)
                        DevLog.printStackTrace(e)
                    }
                }
            )
    }

    private fun dispatchResult(appWidgetId: Int, isNetworkSuccess: Int) {
        val intentBroadCast = Intent()
        // The code chooses exactly one callback: 100 calls onDataFetched, 102 calls
        // onServiceCheck, and anything else calls onNetworkFailed.
        if (isNetworkSuccess == resultDataFetched) {
            intentBroadCast.action = "kr.co.talrera.app.quick.DATA_FETCHED"
            listener.onDataFetched(appWidgetId)
        } else if (isNetworkSuccess == resultServiceCheck) {
            intentBroadCast.action = "kr.co.talrera.app.quick.SERVICE_CHECK"
            listener.onServiceCheck(appWidgetId)
        } else {
            intentBroadCast.action = "kr.co.talrera.app.quick.NETWORK_FAILED"
            listener.onNetworkFailed(appWidgetId)
        }
    }

    private fun checkService(appWidgetId: Int) {
        disposables += serviceCheckUseCase()
            .subscribe(
                Consumer {
                    analytics.sendEvent("dev_api", "service_check", "success")
                    // A downFl of "n" treats the earlier failure as a network problem; any other
                    // value counts as maintenance, and its message is saved to preferences before
                    // onServiceCheck is called.
                    if (it.downFl == "n") {
                        dispatchResult(appWidgetId, resultNetworkFailed)
                    } else {
                        preferences.serverCheckMessage = it.message!!
                        dispatchResult(appWidgetId, resultServiceCheck)
                    }
                }, Consumer {
                    // If the status request itself fails, an API error event is sent and the
                    // result is reported as a network failure.
                    analytics.sendAPIErrorEvent("service_check")
                    dispatchResult(appWidgetId, resultNetworkFailed)
                }
            )
    }

    fun handleActionUpdate(intent: Intent) {
        // If the intent has no widget-id extra, nothing is loaded and no listener callback fires.
        if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
            loadQuickLinks(appWidgetId)
        }
    }
}
