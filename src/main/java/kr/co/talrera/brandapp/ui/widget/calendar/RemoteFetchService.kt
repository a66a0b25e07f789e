/*
 * Fetches calendar data for the selected day and reports the outcome to an OnDataFetchedListener.
 * handleActionUpdate defaults the selected day to today, then requests data for the widget id
 * carried by the intent. On success the raw response is cached in preferences, parsed into the
 * static hashData, and the listener gets onDataFetched. On any failure, cached JSON is reloaded
 * into hashData. A request error is then checked against the service-check endpoint to choose
 * between onServiceCheck and onNetworkFailed. The companion fields are process-wide state, read by
 * ListProvider as well.
 */
package kr.co.talrera.brandapp.ui.widget.calendar

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetCalendarUseCase
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.RecruitCountDummy

/**
 *
 * call calendar
 * =========================================== */
class RemoteFetchService(private val context: Context,
                         private val serviceCheckUseCase: ServiceCheckUseCase,
                         private val widgetCalendarUseCase: WidgetCalendarUseCase,
                         private val analytics: GAFabricAnalytics,
                         private var listener: OnDataFetchedListener) {
    /**
     * Exactly one callback fires per completed request, dispatched from populateWidget.
     */
    interface OnDataFetchedListener {
        fun onDataFetched(appWidgetId: Int)
        fun onNetworkFailed(appWidgetId: Int)
        fun onServiceCheck()
    }

    val preferences: PrefDefault by lazy { context.getPrefDefault() }

    /**
     * Result codes only select a branch in populateWidget; any value other than success or service
     * check is treated as a network failure.
     */
    private val RESULT_SUCCESS = 100
    private val RESULT_NETWORK_FAILED = 101
    private val RESULT_SERVICE_CHECK = 102
    /**
     * Collects both the calendar and service-check subscriptions.
     */
    private val disposables = CompositeDisposable()

    companion object {
        @JvmStatic var hashData: HashMap<String, HashMap<String, ArrayList<RecruitCountDummy>>> ?= null
        // Holds a yyyyMMdd day; every substring below assumes at least eight characters.
        @JvmStatic var sSelectedDay: String?= null
        @JvmStatic var sToday: String?= null
    }


    private fun requestCalendar(appWidgetId: Int) {
        DevLog.d("RemoteFetchService.getRecruitListCalendarModel()")
        // With no selected day, nothing is requested and no listener callback fires.
        val cal = sSelectedDay ?: return

        val strYear = cal.substring(0, 4)
        val strMonth = cal.substring(4, 6)
        val strDay = cal.substring(6, 8)
        val selectedDay = "$strYear-$strMonth-$strDay"

        // The use case receives the yyyy-MM-dd form, while cal keeps the compact form for the
        // month comparisons below.
        disposables += widgetCalendarUseCase.invoke(selectedDay)
            .subscribe({ response ->
                try {
                    val data = response.string()
                    DevLog.d("onResponse success")

                    // Comparing the first six characters (yyyyMM) tells whether the selected day
                    // falls in the current month; only then is the response also kept as today's
                    // data, the copy loadTodayCalendarData prefers for that month.
                    val todayMonth = getToday().substring(0, 6)
                    val selectedMonth = cal.substring(0, 6)
                    if (todayMonth == selectedMonth) {
                        preferences.calendarTodayData = data
                    }

                    // Always stored as the most recent response, which ListProvider parses for its
                    // rows.
                    preferences.calendarRecentData = data

                    val dataFactory = WidgetDataFactory(context)
                    dataFactory.setJsonData(data)
                    // Replaces the shared parsed data before the listener is told to refresh.
                    hashData = dataFactory.hashData

                    populateWidget(appWidgetId, RESULT_SUCCESS)

                } catch (e: Exception) {
                    DevLog.d("onResponse exception")
                    // A body that cannot be read or parsed is handled like a network failure,
                    // after restoring hashData from cache.
                    loadTodayCalendarData()
                    populateWidget(appWidgetId, RESULT_NETWORK_FAILED)
                    DevLog.printStackTrace(e)
                }
            }, { error ->
                DevLog.d("onErrorResponse success >> ${error.message}")
                try {
                    // The cached data is restored first, so the widget keeps showing data while
                    // the service check decides which failure to report.
                    loadTodayCalendarData()
                    requestCheckServer2(appWidgetId)
                } catch (e: Exception) {
                    DevLog.d("onErrorResponse exception >> ${e.message}")
                    // If the fallback itself throws, the service check is skipped and a plain
                    // network failure is reported.
                    loadTodayCalendarData()
                    populateWidget(appWidgetId, RESULT_NETWORK_FAILED)
                    DevLog.printStackTrace(e)
                }
            })
    }

    private fun getToday(): String {
        DevLog.d("RemoteFetchService.getToday()")
        // Produces the same yyyyMMdd shape as sSelectedDay, so prefixes of the two compare
        // directly.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val todayDate = Date()
        val todayMills = todayDate.time
        val today = simpleDateFormat.format(todayMills)
        DevLog.v("RemoteFetchService.getToday() today : $today")
        return today
    }

    private fun loadTodayCalendarData() {
        DevLog.d("RemoteFetchService.loadTodayCalendarData()")
        val dataFactory = WidgetDataFactory(context)
        val selectedDay = sSelectedDay
        // Picks today's cached copy when the selected month is the current month, otherwise the
        // most recent response; a null selected day also takes the recent copy.
        val data = if (selectedDay != null && getToday().substring(0, 6) == selectedDay.substring(0, 6)) {
            if (preferences.calendarTodayData.isNotEmpty()) preferences.calendarTodayData else ""
        } else {
            if (preferences.calendarRecentData.isNotEmpty()) preferences.calendarRecentData else ""
        }
        dataFactory.setJsonData(data)
        hashData = dataFactory.hashData
    }

    /**
     * The second parameter carries a RESULT_* code, not a boolean.
     */
    private fun populateWidget(appWidgetId: Int, isNetworkSuccess: Int) {
        DevLog.d("RemoteFetchService.populateWidget()")
        val widgetUpdate = Intent()
        if (isNetworkSuccess == RESULT_SUCCESS) {
            widgetUpdate.action = "kr.co.talrera.app.DATA_FETCHED"
            DevLog.d("RemoteFetchService.populateWidget() DATA_FETCHED")
            listener.onDataFetched(appWidgetId)
        } else if (isNetworkSuccess == RESULT_SERVICE_CHECK) {
            widgetUpdate.action = "kr.co.talrera.app.SERVICE_CHECK"
            DevLog.d("RemoteFetchService.populateWidget() SERVICE_CHECK")
            listener.onServiceCheck()
        } else {
            widgetUpdate.action = "kr.co.talrera.app.NETWORK_FAILED"
            DevLog.d("RemoteFetchService.populateWidget() NETWORK_FAILED")
            listener.onNetworkFailed(appWidgetId)
        }
    }


    private fun requestCheckServer2(appWidgetId: Int) {
        DevLog.d("RemoteFetchService requestCheckServer()")
        disposables += serviceCheckUseCase.invoke()
            .subscribe ({ response ->
                analytics.sendEvent("dev_api", "service_check", "success")
                // A downFl of "n" means the service is up, so the earlier error counts as a
                // network failure; any other value stores the server message and reports a service
                // check.
                if ("n" == response.downFl) {
                    populateWidget(appWidgetId, RESULT_NETWORK_FAILED)
                } else {
                    preferences.serverCheckMessage = response.message!!
                    populateWidget(appWidgetId, RESULT_SERVICE_CHECK)
                }
            }, { error ->
                analytics.sendAPIErrorEvent("service_check")
                DevLog.d("RemoteFetchService requestCheckServer() onErrorResponse${error.message}")
                populateWidget(appWidgetId, RESULT_NETWORK_FAILED)
            })
    }

    fun handleActionUpdate(intent: Intent) {
        DevLog.d("RemoteFetchService.onStartCommand()")
        // Sets the selected day only on first use, so a day already chosen survives later updates.
        if (sSelectedDay == null) {
            sSelectedDay = getToday()
        }
        // Get the widget id
        if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            val mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            requestCalendar(mAppWidgetId)
        }
    }

}
