/*
 * Runs a home-screen widget that shows the user's messenger chat rooms and switches between
 * loading, list, empty, login-needed, network-error and maintenance layouts. Every update first
 * sets the shared status to loading and pushes that layout, then requests the rooms. The request
 * callbacks set the status again and rebuild the widget through buildRemoteViews, which reads that
 * status and the room data stored in preferences to choose what is visible and where taps go. The
 * list is bound to MessengerWidgetService and is told its data changed after each rebuild. A
 * failed room request leads to a service check, which chooses between a network error and a
 * maintenance notice.
 */
package kr.co.talrera.brandapp.ui.widget.messenger

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.response.ServiceCheckResponseModel
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.ui.widget.R

/**
 * Hilt injects the fields into this broadcast receiver before its callbacks run, so the lateinit
 * fields below are ready in every override.
 */
@AndroidEntryPoint
class MessengerWidgetProvider : Hilt_MessengerWidgetProvider() {

    /**
     * Holds state that must outlive a single receiver instance, because the system can create a
     * new provider object for each broadcast.
     */
    companion object {
        /**
         * One status shared by every widget of this provider in the process. Whichever callback
         * writes last decides the layout that the next buildRemoteViews call draws for any widget
         * id.
         */
        private var status: WIDGET_STATUS = WIDGET_STATUS.NONE

        /**
         * Comparator for the room list: rooms with a sender and a parseable date come first,
         * newest first. Rooms without a sender or with a date that fails to parse are pushed
         * toward the end.
         */
        private fun compareRooms(left: Room, right: Room): Int {
            // A blank or null sender on the left returns 1 before anything else is checked, so
            // such a room sorts after the other room even when the other room is also blank.
            if (left.lastSender.isNullOrBlank()) return 1
            if (right.lastSender.isNullOrBlank()) return -1

            // A parse failure ends the comparison at once with 1, which places the left room after
            // the right one.
            val leftSendDate = try {
                parseTextDateTimeToCalendar(left.lastSendDate.orEmpty())
            } catch (e: Exception) {
                return 1
            }

            val rightSendDate = try {
                parseTextDateTimeToCalendar(right.lastSendDate.orEmpty())
            } catch (e: Exception) {
                return -1
            }

            // Arguments are reversed so the order is descending. For example, left at 10:00 and
            // right at 12:00 gives a positive result, so the 12:00 room is listed first.
            return rightSendDate.compareTo(leftSendDate)
        }
    }

    /**
     * Source of the chat room list. Its Single is subscribed in loadWidgetData.
     */
    @Inject lateinit var repository: MessengerWidgetRepository
    /**
     * Called only after the room request fails, to tell a maintenance window apart from a plain
     * network failure.
     */
    @Inject lateinit var serviceCheckUseCase: ServiceCheckUseCase
    /**
     * Holds the login flag, the user type, the base web URL, the maintenance message and the
     * cached room data that buildRemoteViews reads.
     */
    @Inject lateinit var preferences: PrefDefault
    /**
     * Collects every request subscription made by this instance. After dispose, RxJava disposes
     * any later addition right away.
     */
    private val disposables = CompositeDisposable()

    @Inject lateinit var gaFabricAnalytics: GAFabricAnalytics

    /**
     * Builds the main activity intent that every tap target starts from before it adds its own
     * extras.
     */
    @Inject lateinit var intentProvider: IntentProvider

    /**
     * Disposes the pending requests, so callbacks still in flight for this instance do not update
     * any widget afterwards.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        disposables.dispose()
    }

    /**
     * Runs when the last widget of this provider is removed, so it records one uninstall event per
     * provider, not one per widget.
     */
    override fun onDisabled(context: Context) {
        gaFabricAnalytics.sendWidgetEvent("widgetM_uninstall", "", null)
        super.onDisabled(context)
    }

    /**
     * Runs when the first widget is placed. Later placements go through onUpdate only.
     */
    override fun onEnabled(context: Context) {
        gaFabricAnalytics.sendWidgetEvent("widgetM_install", "", null)
        super.onEnabled(context)
    }

    /**
     * Calling super first lets AppWidgetProvider send the standard widget broadcasts to onUpdate,
     * onDeleted and the other overrides. After that, only the custom refresh action is handled
     * here.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (intent.action == null) {
            return
        }

        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                // 부팅 완료 시에는 별도 처리 없음
            }

            "kr.co.talrera.app.recommend.REFRESH_CLICK" -> {
                gaFabricAnalytics.sendWidgetEvent(
                    "widgetM_error",
                    "error",
                    "AOS"
                )
                refreshAllWidgets(context)
            }
        }
    }

    /**
     * Redraws the resized widget at once with the current status, then starts a full refresh of
     * all widgets. That refresh sets the status to loading and fetches again.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, newOptions: Bundle
    ) {
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context, appWidgetId))
        refreshAllWidgets(context)

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Collects every widget id placed for this provider and runs them through the same path a
     * system update uses.
     */
    private fun refreshAllWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, MessengerWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Sets the status to loading and pushes that layout to every id before any request starts, so
     * the spinner shows during the fetch. loadWidgetData later replaces it from its callbacks.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        status = WIDGET_STATUS.REFRESH
        appWidgetIds.forEach { appWidgetId ->
            appWidgetManager.updateAppWidget(
                appWidgetId,
                buildRemoteViews(context, appWidgetId)
            )
        }

        loadWidgetData(context, appWidgetIds)
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Rebuilds the whole layout for one widget from the current status and tells the list
     * collection to reload its rows. Every request callback ends here.
     */
    private fun updateWidget(context: Context, appWidgetId: Int) {
        val remoteViews = buildRemoteViews(context, appWidgetId)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        appWidgetManager.notifyAppWidgetViewDataChanged(
            appWidgetId,
            R.id.widget_messenger_listview
        )
    }

    /**
     * Called when the room request fails. A response with downFl "n" counts as a network failure.
     * Any other value shows the maintenance layout and stores the server message for it. If the
     * check itself errors, the widget also shows a network failure.
     */
    private fun checkServiceStatus(context: Context, appWidgetId: Int) {
        val disposable = serviceCheckUseCase()
            .subscribe({ resp: ServiceCheckResponseModel ->
                gaFabricAnalytics.sendEvent("dev_api", "service_check", "success")

                if (resp.downFl == "n") {
                    status = WIDGET_STATUS.NETWORK_FAILED
                    updateWidget(context, appWidgetId)
                } else {
                    preferences.serverCheckMessage = resp.message!!
                    status = WIDGET_STATUS.NETWORK_SERVICE_CHECK
                    updateWidget(context, appWidgetId)
                }
            }, { _ ->
                gaFabricAnalytics.sendAPIErrorEvent("service_check")
                status = WIDGET_STATUS.NETWORK_FAILED
                updateWidget(context, appWidgetId)
            })
        disposables += disposable
    }

    /**
     * Binds the list to MessengerWidgetService for one widget id.
     */
    private fun bindListAdapter(
        context: Context,
        appWidgetId: Int,
        remoteViews: RemoteViews
    ) {
        val serviceIntent = Intent(context, MessengerWidgetService::class.java)
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // A per-id data URI keeps each widget's service intent unequal under Intent.filterEquals,
        // which ignores extras. Without it, every widget would share one remote adapter.
        serviceIntent.data = Uri.fromParts("content", appWidgetId.toString(), null)
        remoteViews.setRemoteAdapter(R.id.widget_messenger_listview, serviceIntent)
    }

    /**
     * Sets the template that each list row's fill-in intent merges into when tapped. FLAG_MUTABLE
     * is needed so the fill-in extras can be added to the PendingIntent.
     */
    private fun bindItemClickTemplate(context: Context, remoteViews: RemoteViews) {
        val mainIntent = intentProvider.getMainActivityIntent(context)
        // The distinct request codes (8 to 13) keep these PendingIntents apart. The main activity
        // intents compare equal apart from their extras, and with FLAG_UPDATE_CURRENT a shared
        // code would overwrite one target's extras with another's.
        val pendingTemplateIntent = PendingIntent.getActivity(
            context,
            8,
            mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setPendingIntentTemplate(
            R.id.widget_messenger_listview,
            pendingTemplateIntent
        )
    }

    /**
     * Points the more button at the main activity with the login action. It is bound only in the
     * login-needed branch of buildRemoteViews.
     */
    private fun bindLoginClick(context: Context, remoteViews: RemoteViews) {
        val intent = intentProvider.getMainActivityIntent(context)
        intent.apply {
            putExtra("action", "widgetM_login")
            putExtra("from_widget", true)
            putExtra("openFromWidget", true)
            putExtra("type", "widgetM")
        }

        val pendingLoginIntent = PendingIntent.getActivity(
            context,
            9,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        remoteViews.setOnClickPendingIntent(
            R.id.widget_layer_recommend_more,
            pendingLoginIntent
        )
    }

    /**
     * Uses the same button as the login and resume-update bindings. Whichever bind method runs
     * last in buildRemoteViews decides what the button opens. This one runs for the data-present
     * state.
     */
    private fun bindMoreClick(context: Context, remoteViews: RemoteViews) {
        val intent = intentProvider.getMainActivityIntent(context)
        intent.apply {
            putExtra("action", "widgetM_more")
            putExtra("from_widget", true)
            putExtra("openFromWidget", true)
            putExtra("type", "widgetM")
        }

        val pendingLoginIntent = PendingIntent.getActivity(
            context,
            10,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,

            )

        remoteViews.setOnClickPendingIntent(
            R.id.widget_layer_recommend_more,
            pendingLoginIntent
        )
    }

    /**
     * Opens the resume status page, built from the base web URL in preferences. It is bound on
     * every rebuild, whatever the status.
     */
    private fun bindResumeStatusClick(context: Context, remoteViews: RemoteViews) {
        val intent = intentProvider.getMainActivityIntent(context)
        val url: String = preferences.baseTalreraWebUrl + "/resume-manage/resume-status"
        intent.apply {
            putExtra("action", "widgetM_open")
            putExtra("from_widget", true)
            putExtra("openFromWidget", true)
            putExtra("url", url)
            putExtra("type", "widgetM")
        }

        val pendingResumeStatusIntent = PendingIntent.getActivity(
            context,
            12,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        remoteViews.setOnClickPendingIntent(
            R.id.widget_btn_resume_update,
            pendingResumeStatusIntent
        )
    }

    /**
     * Bound in the no-data branch, where the more button is labelled as a resume update link. It
     * reuses that button's id and replaces any earlier click binding for it.
     */
    private fun bindResumeUpdateClick(context: Context, remoteViews: RemoteViews) {
        val intent = intentProvider.getMainActivityIntent(context)
        val url: String = preferences.baseTalreraWebUrl + "/resume?appmode=need_login"
        intent.apply {
            putExtra("action", "widgetM_update")
            putExtra("from_widget", true)
            putExtra("openFromWidget", true)
            putExtra("url", url)
            putExtra("type", "widgetM")
        }

        val pendingResumeUpdateIntent = PendingIntent.getActivity(
            context,
            11,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        remoteViews.setOnClickPendingIntent(
            R.id.widget_layer_recommend_more,
            pendingResumeUpdateIntent
        )
    }

    /**
     * One broadcast PendingIntent serves both the reconnect button on the error layer and the
     * refresh button.
     */
    private fun bindRefreshClick(
        context: Context,
        appWidgetId: Int,
        remoteViews: RemoteViews
    ) {
        val refreshIntent = Intent(context, MessengerWidgetProvider::class.java).apply {
            action = "kr.co.talrera.app.recommend.REFRESH_CLICK"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }
        // Request code 13 is fixed, so with FLAG_UPDATE_CURRENT the id extra holds the widget
        // built most recently. onReceive does not depend on that id.
        val pendingRefreshIntent = PendingIntent.getBroadcast(
            context,
            13,
            refreshIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.widget_network_reconnect, pendingRefreshIntent)
        remoteViews.setOnClickPendingIntent(R.id.widget_btn_refresh, pendingRefreshIntent)
    }

    /**
     * Returns a new sorted list and leaves the response list unchanged.
     */
    private fun sortRooms(rooms: List<Room>): List<Room> =
        rooms.sortedWith { left, right -> compareRooms(left, right) }

    /**
     * Starts one room request per widget id. Each callback sets the shared status and rebuilds
     * only its own widget. When the user is logged out, no request is made and the login-needed
     * layout is shown at once.
     */
    private fun loadWidgetData(context: Context, appWidgetIds: IntArray) {
        for (i in appWidgetIds.indices) {
            // Resets the stored room data before each request. buildRemoteViews reads that stored
            // data, which is replaced only when a non-empty list arrives.
            preferences.initWidgetMessendgerListData()
            if (preferences.login) {
                // Always asks for the All filter with fixed arguments 1 and 10.
                val disposable = repository.getMessengerRoom(
                    1,
                    10,
                    MessengerFilter.All
                ).subscribe(
                    { res: GetRoomListResponse ->
                        val data = res.data ?: GetRoomListResponse.Data()
                        val sortedList = sortRooms(data.rooms.orEmpty())

                        // A response whose memTp is "c" shows the login-needed layout even though
                        // the request succeeded, and its rooms are not saved.
                        if (res.data?.memTp == "c") {
                            status = WIDGET_STATUS.LOGIN_NEEDED
                            updateWidget(context, appWidgetIds[i])
                        } else {
                            if (sortedList.isNotEmpty()) {
                                status = WIDGET_STATUS.NONE
                                // Saves the response with its rooms replaced by the sorted list,
                                // so the list service reads them newest first.
                                preferences.saveWidgetMessengerListData(data.copy(rooms = sortedList))
                                updateWidget(context, appWidgetIds[i])
                            } else {
                                status = WIDGET_STATUS.NODATA
                                updateWidget(context, appWidgetIds[i])
                            }
                        }
                    },
                    {
                        // Any request error leads to the service check. If that call throws while
                        // subscribing, the widget shows the network-failure layout directly.
                        try {
                            checkServiceStatus(context, appWidgetIds[i])
                        } catch (e: Exception) {
                            DevLog.printStackTrace(e)
                            status = WIDGET_STATUS.NETWORK_FAILED
                            updateWidget(context, appWidgetIds[i])
                        }
                    }
                )
                disposables += disposable
            } else {
                status = WIDGET_STATUS.LOGIN_NEEDED
                updateWidget(context, appWidgetIds[i])
            }
        }
    }

    /**
     * Builds a complete layout from scratch on every call: it applies theme colours, sets the
     * status banner, binds taps and the list adapter, hides every state layer, and then reveals
     * the layers the current status calls for.
     */
    private fun buildRemoteViews(context: Context, appWidgetId: Int): RemoteViews {
        // Reads the night bit of the current UI mode, so the colours follow the system theme at
        // the moment the widget is built.
        val isNightMode =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        val widgetMessengerView = RemoteViews(context.packageName, R.layout.widget_messenger_layout)

        // Both branches set the same views, so switching theme never leaves a colour from the
        // other mode behind.
        if (isNightMode) {
            widgetMessengerView.apply {
                setInt(R.id.widget_img_messenger_bg, "setColorFilter", Color.parseColor("#121212"))
                setImageViewResource(
                    R.id.widget_img_status_background,
                    R.drawable.shape_background_rounded_rect_messenger_status_bg_darkmode
                )
                setTextColor(R.id.tvStatusTitle, Color.parseColor("#B4C0D3"))
                setTextColor(R.id.tvStatusMsg, Color.parseColor("#B4C0D3"))
                setInt(
                    R.id.widget_btn_resume_update,
                    "setBackgroundResource",
                    R.drawable.shape_background_rounded_rect_white_widget_messenger_darkmode
                )

                setTextColor(R.id.widget_btn_resume_update, Color.parseColor("#ffffff"))
                setTextColor(R.id.widget_loading_text, Color.parseColor("#ffffff"))
                setTextColor(R.id.widget_tv_empty_message, Color.parseColor("#B4C0D3"))
                setTextColor(R.id.widget_tv_empty_message_detail, Color.parseColor("#B4C0D3"))

                setTextColor(R.id.widget_network_error_title, Color.parseColor("#ffffff"))
                setTextColor(R.id.widget_network_error_message, Color.parseColor("#8894a6"))
                setTextColor(R.id.widget_login_needed_title, Color.parseColor("#B4C0D3"))
                setTextColor(R.id.widget_login_needed_msg, Color.parseColor("#B4C0D3"))

                setImageViewResource(
                    R.id.widget_img_network_error,
                    R.drawable.img_widget_network_error_darkmode
                )

                setImageViewResource(
                    R.id.widget_img_messenger_more_box,
                    R.drawable.widget_layout_empty_messenger_rounded_bg_darkmode
                )
                setTextColor(R.id.widget_tv_job_desc_more, Color.parseColor("#ffffff"))
            }
        } else {
            widgetMessengerView.apply {
                setInt(R.id.widget_img_messenger_bg, "setColorFilter", Color.TRANSPARENT)
                setImageViewResource(
                    R.id.widget_img_status_background,
                    R.drawable.shape_background_rounded_rect_messenger_status_bg
                )
                setTextColor(R.id.tvStatusTitle, Color.parseColor("#5C667B"))
                setTextColor(R.id.tvStatusMsg, Color.parseColor("#5C667B"))
                setInt(
                    R.id.widget_btn_resume_update,
                    "setBackgroundResource",
                    R.drawable.shape_background_rounded_rect_white_widget_messenger
                )

                setTextColor(
                    R.id.widget_btn_resume_update,
                    Color.parseColor("#373F57")
                )

                setTextColor(
                    R.id.widget_loading_text,
                    Color.parseColor("#373F57")
                )

                setTextColor(R.id.widget_tv_empty_message, Color.parseColor("#373F57"))
                setTextColor(R.id.widget_tv_empty_message_detail, Color.parseColor("#5C667B"))

                setTextColor(R.id.widget_network_error_title, Color.parseColor("#212121"))
                setTextColor(R.id.widget_network_error_message, Color.parseColor("#57606d"))
                setTextColor(R.id.widget_login_needed_title, Color.parseColor("#373F57"))
                setTextColor(R.id.widget_login_needed_msg, Color.parseColor("#5C667B"))

                setImageViewResource(
                    R.id.widget_img_network_error,
                    R.drawable.img_widget_network_error
                )
                setImageViewResource(
                    R.id.widget_img_messenger_more_box,
                    R.drawable.widget_layout_messenger_empty_rounded_bg
                )
                setTextColor(R.id.widget_tv_job_desc_more, Color.parseColor("#373F57"))
            }
        }

        // The status banner can show only for a logged-in "p" user whose cached data has
        // agreePolicy set. For example, a resume code of 3 shows it, while 1 or 2 hides it. When
        // either value is null, the layout default is kept. The status branches below may still
        // hide it.
        if (preferences.login && preferences.userType == "p") {
            val data: GetRoomListResponse.Data = preferences.widgetMessengerListData
            if (data.agreePolicy != null) {
                val resumeOpenStatusCode = data.resumeOpenStatusCode
                if (resumeOpenStatusCode != null) {
                    val statusCode = resumeOpenStatusCode.toInt()
                    if (statusCode != 1 && statusCode != 2) {
                        widgetMessengerView.setViewVisibility(R.id.layerStatus, View.VISIBLE)
                    } else {
                        widgetMessengerView.setViewVisibility(
                            R.id.layerStatus,
                            View.GONE
                        )
                    }
                }
            }
        } else {
            widgetMessengerView.setViewVisibility(
                R.id.layerStatus,
                View.GONE
            )
        }
        // The item template, refresh target and adapter are bound on every build, because each
        // RemoteViews starts empty and replaces the widget's previous bindings.
        bindItemClickTemplate(context, widgetMessengerView)
        bindRefreshClick(context, appWidgetId, widgetMessengerView)
        bindListAdapter(context, appWidgetId, widgetMessengerView)
        // The host shows widget_empty_view on its own whenever the adapter reports no rows.
        widgetMessengerView.setEmptyView(R.id.widget_messenger_listview, R.id.widget_empty_view)

        bindResumeStatusClick(context, widgetMessengerView)

        // Every state layer starts hidden, so each branch below only has to reveal its own layers.
        widgetMessengerView.setViewVisibility(
            R.id.widget_messenger_listview,
            View.INVISIBLE
        )

        widgetMessengerView.setViewVisibility(R.id.widget_list_empty, View.INVISIBLE)
        widgetMessengerView.setViewVisibility(
            R.id.widget_layer_login_needed,
            View.INVISIBLE
        )
        widgetMessengerView.setViewVisibility(
            R.id.widget_layer_network_failure,
            View.INVISIBLE
        )
        widgetMessengerView.setViewVisibility(
            R.id.widget_network_reconnect,
            View.INVISIBLE
        )

        // The when covers every enum value, so each build ends with exactly one state layout.
        when (status) {
            /** 데이터 있음 */
            WIDGET_STATUS.NONE -> {
                widgetMessengerView.setViewVisibility(
                    R.id.widget_messenger_listview,
                    View.VISIBLE
                )
                widgetMessengerView.setViewVisibility(R.id.widget_list_empty, View.VISIBLE)
                widgetMessengerView.setViewVisibility(
                    R.id.widget_layer_network_failure,
                    View.INVISIBLE
                )
                widgetMessengerView.setViewVisibility(
                    R.id.widget_progress,
                    View.GONE
                )
                widgetMessengerView.setTextViewText(R.id.widget_tv_job_desc_more, "채팅방 더보기")
                bindMoreClick(context, widgetMessengerView)
            }

            /** 데이터 없음 */
            WIDGET_STATUS.NODATA -> {
                widgetMessengerView.setViewVisibility(
                    R.id.widget_messenger_listview,
                    View.VISIBLE
                )
                widgetMessengerView.setViewVisibility(R.id.widget_list_empty, View.VISIBLE)
                widgetMessengerView.setViewVisibility(
                    R.id.widget_layer_network_failure,
                    View.INVISIBLE
                )
                widgetMessengerView.setViewVisibility(
                    R.id.widget_progress,
                    View.GONE
                )
                widgetMessengerView.setTextViewText(
                    R.id.widget_tv_job_desc_more,
                    "이력서 업데이트하러 가기"
                )
                widgetMessengerView.setViewVisibility(
                    R.id.layerStatus,
                    View.GONE
                )
                bindResumeUpdateClick(context, widgetMessengerView)
            }

            /** 데이터 로딩중 */
            WIDGET_STATUS.REFRESH -> {
                widgetMessengerView.setViewVisibility(
                    R.id.widget_messenger_listview,
                    View.GONE
                )
                widgetMessengerView.setViewVisibility(R.id.widget_empty_view, View.VISIBLE)
                widgetMessengerView.setViewVisibility(
                    R.id.widget_progress,
                    View.VISIBLE
                )
                widgetMessengerView.setViewVisibility(
                    R.id.layerStatus,
                    View.GONE
                )
            }

            /** 네트워크 실패 */
            WIDGET_STATUS.NETWORK_FAILED -> {
                widgetMessengerView.setViewVisibility(
                    R.id.widget_messenger_listview,
                    View.GONE
                )
                widgetMessengerView.setViewVisibility(R.id.widget_empty_view, View.VISIBLE)
                widgetMessengerView.setViewVisibility(
                    R.id.widget_layer_network_failure,
                    View.VISIBLE
                )
                widgetMessengerView.setTextViewText(
                    R.id.widget_network_error_title,
                    "일시적 오류입니다."
                )
                widgetMessengerView.setTextViewText(
                    R.id.widget_network_error_message,
                    "네트워크 상태를 확인해주세요."
                )
                widgetMessengerView.setTextViewText(R.id.widget_network_reconnect, "연결 재시도")
                widgetMessengerView.setViewVisibility(
                    R.id.widget_network_reconnect,
                    View.VISIBLE
                )
                widgetMessengerView.setViewVisibility(
                    R.id.widget_progress,
                    View.GONE
                )
                widgetMessengerView.setViewVisibility(
                    R.id.layerStatus,
                    View.GONE
                )
            }

            // Uses the network-failure title and message views with maintenance text, but does not
            // set the failure layer or the reconnect button visible. Both stay hidden from the
            // reset above.
            WIDGET_STATUS.NETWORK_SERVICE_CHECK -> {
                widgetMessengerView.setViewVisibility(R.id.widget_messenger_listview, View.GONE)
                widgetMessengerView.setViewVisibility(R.id.widget_empty_view, View.VISIBLE)
                widgetMessengerView.setTextViewText(
                    R.id.widget_network_error_title,
                    "더 나은 서비스를 위해 점검 중입니다."
                )
                widgetMessengerView.setTextViewText(
                    R.id.widget_network_error_message,
                    "이용에 불편을 드려 죄송합니다."
                )
                widgetMessengerView.setViewVisibility(R.id.widget_progress, View.GONE)
                widgetMessengerView.setViewVisibility(R.id.layerStatus, View.GONE)
            }

            // Shows the login layer and binds the more button to login. The message text depends
            // on the stored user type.
            WIDGET_STATUS.LOGIN_NEEDED -> {
                widgetMessengerView.setViewVisibility(
                    R.id.widget_messenger_listview,
                    View.GONE
                )
                widgetMessengerView.setViewVisibility(R.id.widget_empty_view, View.VISIBLE)
                widgetMessengerView.setViewVisibility(
                    R.id.widget_layer_network_failure,
                    View.INVISIBLE
                )
                widgetMessengerView.setViewVisibility(
                    R.id.widget_layer_login_needed,
                    View.VISIBLE
                )
                widgetMessengerView.setTextViewText(R.id.widget_tv_job_desc_more, "로그인 하러가기")
                widgetMessengerView.setViewVisibility(R.id.widget_list_empty, View.INVISIBLE)
                widgetMessengerView.setViewVisibility(
                    R.id.widget_progress,
                    View.GONE
                )
                widgetMessengerView.setViewVisibility(
                    R.id.widget_btn_refresh,
                    View.VISIBLE
                )
                widgetMessengerView.setViewVisibility(
                    R.id.layerStatus,
                    View.GONE
                )

                // A "c" user is logged in but gets the login-needed layout, as with memTp "c" in
                // loadWidgetData. The text asks for a personal-member login instead.
                if (preferences.userType == "c") {
                    widgetMessengerView.setTextViewText(
                        R.id.widget_login_needed_msg,
                        "개인회원 로그인이 필요한 서비스입니다."
                    )
                } else {
                    widgetMessengerView.setTextViewText(
                        R.id.widget_login_needed_msg,
                        "인사담당자와 실시간 메시지로 직접 대화하시려면\n지금 로그인 해주세요."
                    )
                }
                bindLoginClick(context, widgetMessengerView)
            }
        }

        return widgetMessengerView
    }

    /**
     * States stored in the companion status field. Each one picks a branch in buildRemoteViews.
     * NONE means rooms are present and REFRESH means loading.
     */
    enum class WIDGET_STATUS {
        NONE, NODATA, REFRESH, NETWORK_FAILED, NETWORK_SERVICE_CHECK, LOGIN_NEEDED
    }
}
