/*
 * Drives a home-screen calendar widget that shows one selected day with the days either side, a
 * list of that day's entries, and buttons to step a day, jump to today, refresh and open a web
 * calendar page. The selected day is a yyyyMMdd string kept in RemoteFetchService.sSelectedDay,
 * and the per-day dots read RemoteFetchService.hashData, which is keyed by the same format. An
 * update sets a shared refreshing flag, draws each given widget with a spinner, then runs a
 * RemoteFetchService per widget whose callbacks set the shared status flags and redraw that
 * widget. Button clicks come back to this provider as broadcasts; onReceive changes the selected
 * day and reruns onUpdate for all of this provider's widgets.
 */
package kr.co.talrera.brandapp.ui.widget.calendar

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import dagger.hilt.android.AndroidEntryPoint

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetCalendarUseCase
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.RecruitCountDummy
import kr.co.talrera.brandapp.remote.source.service.WidgetRemoteDataSource
import kr.co.talrera.brandapp.ui.widget.R

/**
 * Implementation of App Widget functionality.
 */

@AndroidEntryPoint
class WidgetProvider : Hilt_WidgetProvider() {

    /**
     * Hilt fills these lateinit fields inside super.onReceive, so code reached from onReceive or
     * onUpdate can use them only after that call has run.
     */
    @Inject
    lateinit var widgetRemoteDataSource: WidgetRemoteDataSource
    @Inject
    lateinit var serviceCheckUseCase: ServiceCheckUseCase
    @Inject
    lateinit var widgetCalendarUseCase: WidgetCalendarUseCase
    @Inject
    lateinit var preferences: PrefDefault
    @Inject
    lateinit var gaFabricAnalytics: GAFabricAnalytics
    @Inject
    lateinit var intentProvider: IntentProvider

    /**
     * Formats the current device date as a four-digit year, two-digit month and two-digit day with
     * no separators; this is the same form stored in sSelectedDay and used as the hashData key.
     */
    private fun getToday(): String {
        DevLog.d("WidgetProvider.getToday()")

        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

        val today = sdf.format(Date())

        DevLog.v("WidgetProvider.getToday() today : $today")

        return today
    }

    /**
     * Redraws one widget from the current shared flags and then tells the list behind
     * widget_listView to reload, so its rows follow the newly selected day; an analytics event is
     * sent on each redraw.
     */
    private fun updateWidget(context: Context, appWidgetId: Int) {
        val remoteViews = createWidgetViews(context, appWidgetId)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listView)
        gaFabricAnalytics.sendWidget()
    }

    /**
     * Fills the header from the selected day: the month line, the previous day's number and dot,
     * the weekday and day number, and the next day's number and dot. If the stored string does not
     * parse, the empty catch leaves cal at the current moment, so the header then shows the days
     * around today.
     */
    private fun setDateChangeButton(remoteViews: RemoteViews) {
        DevLog.d("WidgetProvider.setDateChangeButton()")

        val cal = Calendar.getInstance()

        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

        val yoil = SimpleDateFormat("E", Locale.getDefault())
        val day = SimpleDateFormat("d", Locale.getDefault())

        val month = SimpleDateFormat("yyyy.MM", Locale.getDefault())

        if (RemoteFetchService.sSelectedDay == null) {
            RemoteFetchService.sSelectedDay = getToday()
        }

        try {
            //선택된 날짜를 표시한다.
            cal.time = sdf.parse(RemoteFetchService.sSelectedDay!!)!!
        } catch (e: Exception) {
        }

        //상단 날짜
        remoteViews.setTextViewText(R.id.widget_today_month, "" + month.format(cal.time))

        // The month line is formatted before this step, so on the first of a month the header
        // keeps the selected month while the previous slot shows the last day of the month before,
        // because Calendar.add rolls across month ends.
        cal.add(Calendar.DATE, -1)

        //전일 날짜
        remoteViews.setTextViewText(R.id.widget_prev_day_date, "" + day.format(cal.time))

        //전일 색상
        setDotVisibility(
            remoteViews,
            R.id.widget_prev_day_dot,
            cal, sdf)

        // Returns cal to the selected day so the weekday and centre number describe it rather than
        // the previous day.
        cal.add(Calendar.DATE, 1)

        //요일
        remoteViews.setTextViewText(R.id.widget_today_weekday, "" + yoil.format(cal.time))
        remoteViews.setTextViewText(R.id.widget_today_date, "" + day.format(cal.time))

        //내일 날짜
        cal.add(Calendar.DATE, 1)

        // cal is now one day after the selected day, so this slot and its dot describe the next
        // day.
        remoteViews.setTextViewText(R.id.widget_next_day_date, "" + day.format(cal.time))
        setDotVisibility(
            remoteViews, R.id.widget_next_day_dot,
            cal, sdf)
    }

    /**
     * A dot is shown only when the day's entry in hashData has a non-empty list under at least one
     * of the keys open, close, notify or aptitude. A missing hashData or a missing day is thrown
     * as an exception on purpose, so every failure path ends in the catch with the dot hidden.
     */
    private fun setDotVisibility(
        remoteViews: RemoteViews, viewId: Int,
        cal: Calendar, df: DateFormat
    ) {
        DevLog.d("WidgetProvider.setDotColor()")

        try {
            val hashData: HashMap<String, HashMap<String, ArrayList<RecruitCountDummy>>>? = RemoteFetchService.hashData

            if (hashData == null) {
                throw NullPointerException()
            }

            // The key is cal formatted by df, which both callers pass as the yyyyMMdd formatter,
            // so it matches how sSelectedDay and the fetched data are keyed.
            val tmpData = hashData[df.format(cal.time)]

            if (tmpData == null) {
                throw NullPointerException()
            }

            if (tmpData["open"].isNullOrEmpty() && tmpData["close"].isNullOrEmpty() && tmpData["notify"].isNullOrEmpty() && tmpData["aptitude"].isNullOrEmpty()) {
                remoteViews.setViewVisibility(viewId, View.INVISIBLE)
            }
            else {
                remoteViews.setViewVisibility(viewId, View.VISIBLE)
            }

        } catch (e: Exception) {
            DevLog.v("WidgetProvider.setDotColor() exception === " + e.message)
            remoteViews.setViewVisibility(viewId, View.INVISIBLE)
        }
    }

    /**
     * Both the notification-centre area and the refresh area send GO_TODAY back to this provider.
     * PendingIntents are matched by action and component, not by extras, so one shared
     * PendingIntent exists per action and FLAG_UPDATE_CURRENT swaps in the id of the widget drawn
     * last; onReceive does not read that id.
     */
    private fun setGoToday(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
        DevLog.d("WidgetProvider.setGoToday()")
        val intent = Intent(context, WidgetProvider::class.java)
        intent.action = GO_TODAY
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

        val pendingIntent = PendingIntent.getBroadcast(
            context, 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        remoteViews.setOnClickPendingIntent(R.id.widget_layout_notifcenter, pendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.widget_layout_refresh, pendingIntent)
    }

    /**
     * Binds the list to WidgetService, a RemoteViewsService that supplies the rows; for widget id
     * 7 the data is content:7, making each widget's intent differ under Intent.filterEquals.
     */
    private fun setListAdapter(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
        DevLog.d("WidgetProvider.setListAdapter()")

        //Adapter 설정
        val intent = Intent(context, WidgetService::class.java)

        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

        //위젯 ID별로 Intent가 구분되도록 data를 지정한다.
        intent.data = Uri.fromParts("content", appWidgetId.toString(), null)

        remoteViews.setRemoteAdapter(R.id.widget_listView, intent)
    }

    /**
     * Each list row's fill-in intent is merged into this template, so a row tap opens the main
     * activity with the row's extras; FLAG_MUTABLE is required for that merge to be allowed.
     */
    private fun setListClickListener(context: Context, remoteViews: RemoteViews) {
        DevLog.d("WidgetProvider.setListClickListener()")
        val templateIntent = PendingIntent.getActivity(
            context, 0, intentProvider.getMainActivityIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setPendingIntentTemplate(R.id.widget_listView, templateIntent)
    }

    /**
     * The next button sends WEEK_NEXT, which moveDay handles by moving the selected day forward by
     * one day.
     */
    private fun setNextDay(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
        DevLog.d("WidgetProvider.setNextDay()")
        var intent = Intent(context, WidgetProvider::class.java)
        intent.action = WEEK_NEXT
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        var pendingIntent =
            PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        remoteViews.setOnClickPendingIntent(R.id.widget_next_day, pendingIntent)
    }

    /**
     * The previous button sends WEEK_PREV, which moveDay handles by moving the selected day back
     * by one day.
     */
    private fun setPrevDay(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
        DevLog.d("WidgetProvider.setPrevDay()")
        var intent = Intent(context, WidgetProvider::class.java)
        intent.action = WEEK_PREV
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        var pendingIntent =
            PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        remoteViews.setOnClickPendingIntent(R.id.widget_prev_day, pendingIntent)
    }

    /**
     * Starts from the selected day, or today when none is set, and moves it one day. If parsing
     * fails, only a stack trace is logged and cal stays at the current moment, so the step is
     * taken from today. The stored result is always in yyyyMMdd form, and every widget is then
     * rebuilt with a new fetch.
     */
    private fun moveDay(context: Context, isNext: Boolean) {
        DevLog.d("WidgetProvider.moveDay()")
        val cal: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        try {
            if (RemoteFetchService.sSelectedDay != null) {
                cal.time = sdf.parse(RemoteFetchService.sSelectedDay!!) ?: throw RuntimeException()
            } else {
                cal.time = sdf.parse(getToday()) ?: throw RuntimeException()
            }
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
        }

        if (isNext) {
            // Calendar.add carries across month and year ends, so the last day of a month plus one
            // becomes the first of the next month.
            cal.add(Calendar.DATE, 1)
        } else {
            cal.add(Calendar.DATE, -1)
        }
        RemoteFetchService.sSelectedDay = sdf.format(cal.time)
        DevLog.d("WidgetProvider.setSelectedDate sSelectedDay = " + RemoteFetchService.sSelectedDay)
        refreshWidgets(context)
    }

    /**
     * Tapping the today label or the reconnect button sends REFRESH_CLICK, which refetches while
     * keeping the selected day, unlike GO_TODAY, which resets it first.
     */
    private fun setRefresh(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
        DevLog.d("WidgetProvider.setRefresh()")
        var intent = Intent(context, WidgetProvider::class.java)
        intent.action = REFRESH_CLICK
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        val pendingIntent =
            PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        remoteViews.setOnClickPendingIntent(R.id.widget_today, pendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.widget_network_reconnect, pendingIntent)
    }

    /**
     * Collects the ids of every placed widget of this provider and calls onUpdate directly, so a
     * click on one widget sets the spinner and starts a fetch for all of them.
     */
    private fun refreshWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                WidgetProvider::class.java
            )
        )
        onUpdate(context, appWidgetManager, ids)
    }

    /**
     * Builds the tap action that opens the main activity on the web calendar for the selected day,
     * turning yyyyMMdd into yyyy-MM-dd. The substrings expect the eight-character form written by
     * getToday and moveDay; a shorter value would throw StringIndexOutOfBoundsException.
     */
    private fun setWebCalendarOpenButton(context: Context, remoteViews: RemoteViews) {
        DevLog.d("WidgetProvider.setWebCalendarOpenButton()")

        if (RemoteFetchService.sSelectedDay?.trim().isNullOrEmpty()) {
            RemoteFetchService.sSelectedDay = getToday()
        }

        val intent = intentProvider.getMainActivityIntent(context)

        val currentDay = RemoteFetchService.sSelectedDay

        var calDt: String? = null
        if (currentDay != null) {
            calDt = "${currentDay.substring(0, 4)}-${currentDay.substring(4, 6)}-${
                currentDay.substring(6, 8)
            }"
        }

        intent.putExtra("url", "${preferences.URL_MOBILE_MAIN}${FrameworkConst.URL_WEB_CALENDAR}?cal_dt=$calDt")
        intent.putExtra("openFromWidget", true)

        // Request code 1 keeps this PendingIntent apart from the list template, which is built
        // from the same main-activity intent with code 0; sharing a code would let
        // FLAG_UPDATE_CURRENT overwrite one set of extras with the other.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        remoteViews.setOnClickPendingIntent(R.id.widget_go_app, pendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.widget_app_icon, pendingIntent)
    }

    /**
     * Runs one fetch per widget id by building a RemoteFetchService object directly and calling
     * handleActionUpdate; the intent only carries the widget id and is not sent to the system.
     */
    private fun startRemoteFetchService(context: Context, appWidgetIds: IntArray) {
        DevLog.d("WidgetProvider.startRemoteFetchService()")

        val size = appWidgetIds.size
        for (i in 0 until size) {
            val widgetId = appWidgetIds[i]
            val intent = Intent(context, RemoteFetchService::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

            // The listener's callbacks write the shared companion flags, so when several widgets
            // fetch at once, the last callback to arrive decides the state that any later redraw
            // shows.
            val remoteFetchService =
                RemoteFetchService(
                    context, serviceCheckUseCase, widgetCalendarUseCase,
                    gaFabricAnalytics,
                    object : RemoteFetchService.OnDataFetchedListener {
                        // This callback carries no widget ID, so the ID of the widget this fetch
                        // was started for is redrawn with the service check message.
                        override fun onServiceCheck() {
                            isRefreshing = false
                            isNetworkFailure = true
                            isServiceCheckFailed = true
                            updateWidget(context, widgetId)
                        }

                        // Flags a network failure so that createWidgetViews hides the list and
                        // shows the failure panel with its default message instead of the
                        // service-check text.
                        override fun onNetworkFailed(appWidgetId: Int) {
                            DevLog.d("WidgetProvider.onReceive NETWORK_FAILED")
                            isRefreshing = false
                            isNetworkFailure = true
                            isServiceCheckFailed = false
                            updateWidget(context, appWidgetId)
                        }

                        override fun onDataFetched(appWidgetId: Int) {
                            // A non-null hashData means the fetch produced data, so the spinner is
                            // cleared and the result drawn. A null hashData resets the selected
                            // day and today to the current date and redraws this widget without
                            // starting another fetch.
                            if (RemoteFetchService.hashData != null) {
                                DevLog.d("WidgetProvider.onReceive DATA_FETCHED")
                                isRefreshing = false
                                isNetworkFailure = false
                                isServiceCheckFailed = false
                                DevLog.d("WidgetProvider.isRefreshing=$isRefreshing")

                                updateWidget(context, appWidgetId)
                            } else {
                                DevLog.d("WidgetProvider.onReceive DATA_FETCHED but no data")

                                // Clears the spinner, since no further fetch is started here.
                                isRefreshing = false
                                isNetworkFailure = false
                                isServiceCheckFailed = false
                                DevLog.d("WidgetProvider.isRefreshing=false")

                                RemoteFetchService.sSelectedDay = getToday()
                                RemoteFetchService.sToday = getToday()
                                DevLog.d("RemoteFetchService.sToday : ${getToday()}")

                                updateWidget(context, appWidgetId)
                            }
                        }
                    })

            // handleActionUpdate reports back through the listener above, and each callback clears
            // isRefreshing before redrawing.
            remoteFetchService.handleActionUpdate(intent)
        }
    }

    /**
     * Builds a complete RemoteViews for one widget each time, because updateAppWidget replaces
     * what the widget showed before. Click targets, the list adapter and the header are set first,
     * then the shared flags choose between the spinner or refresh button, and between the list or
     * the failure panel.
     */
    private fun createWidgetViews(context: Context, appWidgetId: Int): RemoteViews {
        DevLog.d("WidgetProvider.updateWidgetListView()")

        val remoteViews = RemoteViews(context.packageName, R.layout.widget_calendar_week)

        //Progressbar를 먼저 visible한 후 로딩이 완료 될 때 gone시킨다.
        if (isRefreshing) {
            DevLog.d("WidgetProvider progressbar visible")
            remoteViews.setViewVisibility(R.id.widget_progress, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widget_layout_refresh, View.INVISIBLE)
        } else {
            DevLog.d("WidgetProvider progressbar gone")
            remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
            remoteViews.setViewVisibility(R.id.widget_layout_refresh, View.VISIBLE)
        }

        // The loading text is hidden and both arrows are shown on every build, whatever state the
        // widget was drawn in before.
        remoteViews.setViewVisibility(R.id.widget_loading_text, View.GONE)
        remoteViews.setViewVisibility(R.id.widget_prev_image, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.widget_next_image, View.VISIBLE)

        //WidgetService listView 설정
        setListClickListener(context, remoteViews)
        setListAdapter(context, appWidgetId, remoteViews)

        setWebCalendarOpenButton(context, remoteViews)

        //Today 클릭시 오늘로 이동
        setGoToday(context, appWidgetId, remoteViews)

        //날짜 새로고침
        setRefresh(context, appWidgetId, remoteViews)
        setDateChangeButton(remoteViews)
        setPrevDay(context, appWidgetId, remoteViews)
        setNextDay(context, appWidgetId, remoteViews)

        // The list switches to empty_view by itself whenever the adapter from WidgetService
        // reports no rows.
        remoteViews.setEmptyView(R.id.widget_listView, R.id.empty_view)

        DevLog.v("WidgetProvider isNetworkFailure=" + isNetworkFailure)

        // On a failed fetch the list and its empty view are hidden so that only the failure panel
        // with its reconnect button shows.
        if (isNetworkFailure) {
            remoteViews.setViewVisibility(R.id.widget_listView, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.widget_list_empty, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.widget_network_failure, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.widget_listView, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widget_list_empty, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widget_network_failure, View.INVISIBLE)
        }

        // Only a service check replaces the error text, using the message stored in preferences; a
        // plain network failure keeps the layout's own text.
        if (isServiceCheckFailed) {
            remoteViews.setTextViewText(R.id.widget_network_error_message, preferences.serverCheckMessage)
        }

        return remoteViews
    }

    /**
     * Runs when the first instance of this widget is placed, and sends an install analytics event.
     */
    override fun onEnabled(context: Context) {
        DevLog.i("CalendarWidget Created")
        gaFabricAnalytics.sendWidgetEvent("widget_install", "", null)
        super.onEnabled(context)
    }

    /**
     * Runs when the last instance of this widget is removed, and sends an uninstall analytics
     * event.
     */
    override fun onDisabled(context: Context?) {
        gaFabricAnalytics.sendWidgetEvent("widget_uninstall", "", null)
        super.onDisabled(context)
    }

    /**
     * super.onReceive must run first: it injects the fields and dispatches the standard widget
     * broadcasts to onUpdate, onEnabled and onDisabled. The cases below handle this widget's own
     * click actions.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        DevLog.d("WidgetProvider.onReceive")

        // A broadcast without an action matches no case, so it returns right after the standard
        // handling.
        if (intent.action == null) return

        when (intent.action) {
            WEEK_NEXT -> {
                DevLog.d("WidgetProvider.onReceive WEEK_NEXT")

                //차일이동
                moveDay(context, true)
                gaFabricAnalytics.sendWidgetEvent("widget", "mode_date", "tomorrow")
            }

            WEEK_PREV -> {
                DevLog.d("WidgetProvider.onReceive WEEK_PREV")

                //전일이동
                moveDay(context, false)
                gaFabricAnalytics.sendWidgetEvent("widget", "mode_date", "yesterday")
            }

            // Boot completion is only logged here; any redraw after boot comes through onUpdate.
            BOOT_COMPLETED -> {
                DevLog.d("android.intent.action.BOOT_COMPLETED")
            }

            // Sets the selected day back to today before rebuilding every widget, so the header,
            // dots and list all return to the current date.
            GO_TODAY -> {
                DevLog.d("WidgetProvider.onReceive GO_TODAY")

                //오늘로 이동
                RemoteFetchService.sSelectedDay = getToday()
                refreshWidgets(context)
                gaFabricAnalytics.sendWidgetEvent("widget", "refresh", null)
            }

            REFRESH_CLICK -> {
                DevLog.d("WidgetProvider.onReceive REFRESH_CLICK")

                refreshWidgets(context)
                gaFabricAnalytics.sendWidgetEvent("widget", "refresh", null)
            }
        }
    }

    /**
     * Records today as the analytics send date, then draws each widget with the spinner on before
     * any data exists, and only after that starts the fetches whose callbacks clear the spinner.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        DevLog.d("WidgetProvider.onUpdate()")

        preferences.widgetAnalyticsSendDt = getToday()

        //기본 날짜는 오늘로 셋팅
        if (RemoteFetchService.sSelectedDay == null) {
            RemoteFetchService.sSelectedDay = getToday()
        }

        //화면을 미리 구성한 후 데이터를 요청한다.
        isRefreshing = true
        DevLog.d("WidgetProvider.isRefreshing=$isRefreshing")


        for (i in appWidgetIds) {
            DevLog.d("WidgetProvider.appWidgetIds=$i")
            val remoteViews = createWidgetViews(context, i)
            appWidgetManager.updateAppWidget(i, remoteViews)
        }

        // Fetching starts only after every widget has its spinner drawn, so a callback that
        // arrives quickly cannot be overwritten by the initial draw.
        startRemoteFetchService(context, appWidgetIds)

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * The action strings below are the values compared in onReceive and written into the click
     * PendingIntents built above.
     */
    companion object {
        const val WEEK_NEXT = "kr.co.talrera.app.WEEK_NEXT"
        const val WEEK_PREV = "kr.co.talrera.app.WEEK_PREV"
        const val GO_TODAY = "kr.co.talrera.app.GO_TODAY"
        const val REFRESH_CLICK = "kr.co.talrera.app.REFRESH_CLICK"
        const val BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED"
        const val SERVICE_CHECK = "kr.co.talrera.app.SERVICE_CHECK"

        const val DATA_FETCHED = "kr.co.talrera.app.DATA_FETCHED"
        const val NETWORK_FAILED = "kr.co.talrera.app.NETWORK_FAILED"

        // 위젯 상태는 브로드캐스트마다 새로 생성되는 인스턴스 사이에서 공유된다.
        private var isRefreshing = false
        /**
         * True after a network failure or a service check, and false after a successful or empty
         * fetch; it decides whether the list or the failure panel is shown.
         */
        private var isNetworkFailure = false
        /**
         * Set only by the service-check callback; while true, createWidgetViews swaps in the
         * stored server-check message.
         */
        private var isServiceCheckFailed = false
    }
}
