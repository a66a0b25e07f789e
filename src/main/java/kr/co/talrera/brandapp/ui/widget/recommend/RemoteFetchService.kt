/*
 * Fetches the recommended job data for one widget, saves it and reports one of four outcomes to a
 * listener. handleActionUpdate starts the flow when the intent has a widget id. requestWidgetData
 * calls the use case. On success it stores the response in preferences and in a shared static
 * field, then reports either fetched or login-needed. On error it runs a service status check,
 * which reports either a service check or a failure. Every subscription is collected in one
 * CompositeDisposable.
 */
package kr.co.talrera.brandapp.ui.widget.recommend

import android.appwidget.AppWidgetManager
import android.content.Intent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetRecommendInfoUseCase
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import kr.co.talrera.brandapp.models.remote.request.WidgetRecommendRequestModel

/**
 * Requests the recommended job list for the widget, stores it in the preferences and reports
 * the outcome to [OnDataFetchedListener].
 */
class RemoteFetchService(private val preferences: PrefDefault,
                         private val serviceCheckUseCase: ServiceCheckUseCase,
                         private val widgetRecommendInfoUseCase: WidgetRecommendInfoUseCase,
                         private val gaFabricAnalytics: GAFabricAnalytics,
                         private var listener: OnDataFetchedListener) {
    /**
     * Only notifyResult reads these codes, and any code other than fetched, service check or login
     * needed falls into its network-failed branch.
     */
    private val resultFetched = 100
    private val resultFailed = 101
    private val resultServiceCheck = 102
    private val resultLoginNeeded = 103

    private var disposables = CompositeDisposable()

    /**
     * Static and shared by all instances, it holds the last response that reached the success
     * handler.
     */
    companion object {
        @JvmStatic
        var widgetData: RecommendResponse? = null
    }
    private fun requestWidgetData(appWidgetId: Int) {
        preferences.initWidgetRecommendListData()

        // The device token, access token and pcid are read from preferences each time a request is
        // built, next to the literal "brand".
        val request =
            WidgetRecommendRequestModel(preferences.deviceToken,
                                             "brand",
                                              preferences.accessToken,
                                              preferences.pcid)

        val disposable = widgetRecommendInfoUseCase.invoke(
            request
        ).subscribe({
            try {
                preferences.saveWidgetRecommendListData(it)
                widgetData = it
                // A response with memType "c" is saved but reported as login needed, and any other
                // memType is reported as fetched.
                if (widgetData?.memType == "c")
                    notifyResult(appWidgetId, resultLoginNeeded)
                else notifyResult(appWidgetId, resultFetched)
            } catch (e: Exception) {
                notifyResult(appWidgetId, resultFailed)
                DevLog.printStackTrace(e)
            }
        }, {
            // A failed fetch is not reported at once: the service status check decides between a
            // service check and a plain failure.
            try {
                checkServiceStatus(appWidgetId)
            } catch (e: Exception) {
                notifyResult(appWidgetId, resultFailed)
                DevLog.printStackTrace(e)
            }
        })
        // Held so the subscription is owned by this instance's CompositeDisposable.
        disposables += disposable
    }

    private fun notifyResult(appWidgetId: Int, resultCode: Int) {
        val notifyIntent = Intent()
        // Maps each result code to one listener callback and gives the intent a matching action.
        if (resultCode == resultFetched) {
            notifyIntent.action = "kr.co.talrera.app.recommend.DATA_FETCHED"
            listener.onDataFetched(appWidgetId)
        } else if (resultCode == resultServiceCheck) {
            notifyIntent.action =
                "kr.co.talrera.app.recommend.SERVICE_CHECK"
            listener.onServiceCheck(appWidgetId)
        } else if (resultCode == resultLoginNeeded) {
            notifyIntent.action =
                "kr.co.talrera.app.recommend.LOGIN_NEEDED"
            listener.onLoginNeeded(appWidgetId)
        } else {
            notifyIntent.action =
                "kr.co.talrera.app.recommend.NETWORK_FAILED"
            listener.onNetworkFailed(appWidgetId)
        }
    }

    private fun checkServiceStatus(appWidgetId: Int) {
        val disposable = serviceCheckUseCase.invoke().subscribe({
            gaFabricAnalytics.sendEvent("dev_api", "service_check", "success")
            // When downFl is "n" the service is treated as up, so the earlier error counts as a
            // failure; any other value stores the server message and reports a service check.
            if (it.downFl == "n") {
                notifyResult(appWidgetId, resultFailed)
            } else {
                preferences.serverCheckMessage = it.message!!
                notifyResult(appWidgetId, resultServiceCheck)
            }
        }, {
            // If the status check itself fails, the outcome is reported as a network failure.
            gaFabricAnalytics.sendAPIErrorEvent("service_check")
            notifyResult(appWidgetId, resultFailed)
        })
        disposables += disposable
    }

    fun handleActionUpdate(intent: Intent) {
        // Without a widget id extra, nothing is requested and the listener is not called.
        if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
            requestWidgetData(appWidgetId)
        }
    }

    /**
     * Receives the outcome of a widget data request.
     */

    interface OnDataFetchedListener {
        fun onDataFetched(appWidgetId: Int)
        fun onNetworkFailed(appWidgetId: Int)
        fun onServiceCheck(appWidgetId: Int)
        fun onLoginNeeded(appWidgetId: Int)
    }
}
