/*
 * Drives a home-screen widget that shows a recommendation list plus an optional notice, and
 * switches between loading, content, login-needed, network-error and maintenance layouts. A system
 * update or a refresh tap sets the shared status to REFRESH and draws the loading layout for every
 * widget id. It then hands each id to a RemoteFetchService, whose callbacks set the final status
 * and redraw that widget. buildViews is the single place the views are assembled: it themes for
 * dark mode, wires every click target and the list adapter, then applies visibility from
 * currentStatus. Notice text and links come from the static RemoteFetchService.widgetData, while
 * list rows come from WidgetService.
 */
package kr.co.talrera.brandapp.ui.widget.recommend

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
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetRecommendInfoUseCase
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.RequestParams
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import kr.co.talrera.brandapp.ui.widget.R

@AndroidEntryPoint
class WidgetProvider : Hilt_WidgetProvider() {

    companion object {
        const val LOGIN_NEEDED = "kr.co.talrera.app.recommend.LOGIN_NEEDED"

        const val NETWORK_FAILED = "kr.co.talrera.app.recommend.NETWORK_FAILED"

        const val DATA_FETCHED = "kr.co.talrera.app.recommend.DATA_FETCHED"

        const val SERVICE_CHECK = "kr.co.talrera.app.recommend.SERVICE_CHECK"

        /**
         * REFRESH_CLICK is the only custom action onReceive acts on; it is the action of the
         * broadcast bound to the refresh and reconnect buttons.
         */
        const val REFRESH_CLICK = "kr.co.talrera.app.recommend.REFRESH_CLICK"


        /**
         * Matched in onReceive, but it does no work beyond the base class dispatch.
         */
        const val BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED"

        /**
         * Kept in the companion so it outlives the single broadcast each provider instance
         * handles. It is one value for all widget ids, so the latest callback decides what the
         * next buildViews draws for any id.
         */
        private var currentStatus = WIDGET_STATUS.NONE
    }

    /**
     * REFRESH shows the progress indicator while a fetch runs, and NONE shows the content. Each
     * remaining value selects its own overlay in buildViews.
     */
    enum class WIDGET_STATUS { NONE, REFRESH, NETWORK_FAILED, SERVICE_CHECK, LOGIN_NEEDED }

    @Inject
    lateinit var serviceCheckUseCase: ServiceCheckUseCase

    @Inject
    lateinit var widgetRecommendInfoUseCase: WidgetRecommendInfoUseCase

    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var intentProvider: IntentProvider

    @Inject
    lateinit var gaFabricAnalytics: GAFabricAnalytics

    /**
     * Re-runs onUpdate for every placed instance of this provider, so a refresh on one widget
     * reloads all of them.
     */
    private fun refreshAll(context: Context) {
        val awm = AppWidgetManager.getInstance(context)
        val ids = awm.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
        onUpdate(context, awm, ids)
    }

    /**
     * Called from the fetch callbacks after currentStatus is set. It rebuilds and replaces the
     * full views for that id, then notifies the list so its adapter reloads its rows. An analytics
     * event is sent on every push, whatever the status.
     */
    private fun pushWidgetUpdate(context: Context, appWidgetId: Int) {
        val updated = buildViews(context, appWidgetId)
        val manager = AppWidgetManager.getInstance(context)
        manager.updateAppWidget(appWidgetId, updated)
        manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listView)
        gaFabricAnalytics.sendWidget()
    }

    /**
     * The data URI makes each widget's adapter intent differ under Intent.filterEquals, which
     * ignores extras, so each id gets its own factory instead of a shared one. For example, id 42
     * gives content:42.
     */
    private fun bindRemoteAdapter(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
        val intent = Intent(context, WidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            data = Uri.fromParts("content", appWidgetId.toString(), null)
        }
        remoteViews.setRemoteAdapter(R.id.widget_listView, intent)
    }

    /**
     * List rows supply fill-in intents that are merged into this template on click, which is why
     * it is built mutable.
     */
    private fun bindPendingIntentTemplate(context: Context, remoteViews: RemoteViews) {
        val clickIntent = intentProvider.getMainActivityIntent(context)
        val clickPIntent =
            PendingIntent.getActivity(
                context, 8, clickIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        remoteViews.setPendingIntentTemplate(R.id.widget_listView, clickPIntent)
    }

    /**
     * FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent whose intent matches
     * by filterEquals, so each target needs its own reqCode. The notice uses 10 and recommend-more
     * uses 11, while the template uses 8 and login uses 9.
     */
    private fun bindClickAction(context: Context, remoteViews: RemoteViews, buttonId: Int, reqCode: Int, action: String, title: String, url: String) {
        val launchIntent = intentProvider.getMainActivityIntent(context)
        launchIntent.apply {
            putExtra("action", action)
            putExtra("title", title)
            putExtra("url", url)
            putExtra("from_widget", true)
            putExtra("openFromWidget", true)
            putExtra("type", "widgetR")
        }

        val pendingIntent2 = PendingIntent.getActivity(
            context, reqCode, launchIntent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        remoteViews.setOnClickPendingIntent(buttonId, pendingIntent2)
    }

    /**
     * The notice is bound only when widgetData has a notice with a non-null dec, which is the same
     * test buildViews uses to show it. Its link is appended to URL_MOBILE_MAIN. Kind "activity"
     * picks the alarm icon and the recommend_noti action; any other kind picks the story icon and
     * recommend_story. The recommend-more target is bound on every call, even with no data.
     */
    private fun bindNoticeAndRecommend(context: Context, remoteViews: RemoteViews) {
        val widgetData = RemoteFetchService.widgetData
        if (widgetData != null && widgetData?.notice != null && widgetData?.notice?.dec != null) {
            val intentUrl2 = preferences.URL_MOBILE_MAIN + RemoteFetchService.widgetData?.notice?.link
            remoteViews.setTextViewText(R.id.widget_tv_status_title, widgetData?.notice?.status ?: "")
            remoteViews.setTextViewText(R.id.widget_tv_notice_title, widgetData?.notice?.dec ?: "")
            remoteViews.setImageViewResource(R.id.widget_img_notice_icon, if (widgetData?.notice?.kind == "activity") R.drawable.icon_widget_alarm else R.drawable.icon_widget_story)
            remoteViews.setTextViewText(R.id.widget_tv_notice_day, widgetData?.notice?.activityDt ?: "")
            if (widgetData?.notice?.kind == "activity") {
                bindClickAction(context, remoteViews, R.id.widget_layer_notice, 10, "recommend_noti","공지보기", intentUrl2)
            } else {
                bindClickAction(context, remoteViews, R.id.widget_layer_notice, 10, "recommend_story","공지보기" , intentUrl2)
            }
        }

        // The rf=widgetR parameter is serialized by RequestParams and appended after the avatar
        // path.
        val intentUrl = RequestParams().apply { put("rf", "widgetR") }.let {
            preferences.URL_MOBILE_MAIN + FrameworkConst.URL_W_AVATAR + it.toString(true)
        }

        bindClickAction(context, remoteViews,R.id.widget_layer_recommend_more, 11, "recommend_more", "추천공고더보기",intentUrl)
    }

    /**
     * Sends REFRESH_CLICK back to this provider. The reconnect and refresh buttons share one
     * PendingIntent, and onReceive refreshes every widget regardless of the id extra.
     */
    private fun bindRefreshButtons(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
        val refreshIntent = Intent(context, WidgetProvider::class.java).apply {
            action = REFRESH_CLICK
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }

        val refreshPendingIntent =
            PendingIntent.getBroadcast(
                context, 10, refreshIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        remoteViews.setOnClickPendingIntent(R.id.widget_network_reconnect, refreshPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.widget_btn_refresh, refreshPendingIntent)
    }

    /**
     * Opens the main activity with only the openFromWidget flag, under request code 9.
     */
    private fun bindLoginButton(context: Context, remoteViews: RemoteViews) {
        val loginIntent = intentProvider.getMainActivityIntent(context)
        loginIntent.apply { putExtra("openFromWidget", true) }

        val loginPendingIntent = PendingIntent.getActivity(
            context, 9, loginIntent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        remoteViews.setOnClickPendingIntent(R.id.widget_btn_login, loginPendingIntent)
    }

    /**
     * Creates one RemoteFetchService per id, passing in this provider's injected dependencies, and
     * drives it directly through handleActionUpdate with the id as an extra. Each callback records
     * its outcome in currentStatus before calling pushWidgetUpdate, because buildViews reads that
     * status.
     */
    private fun startRemoteFetch(context: Context, appWidgetIds: IntArray) {
        // Start background data fetch
        for (id in appWidgetIds) {
            val intent = Intent(context, RemoteFetchService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            }
            RemoteFetchService(preferences, serviceCheckUseCase, widgetRecommendInfoUseCase, gaFabricAnalytics,
                object : RemoteFetchService.OnDataFetchedListener {
                // With or without widgetData the status returns to NONE. When the data is null,
                // the notice block stays hidden.
                override fun onDataFetched(appWidgetId: Int) {
                    if (RemoteFetchService.widgetData != null) {
                        currentStatus = WIDGET_STATUS.NONE
                        pushWidgetUpdate(context, appWidgetId)
                    } else {
                        currentStatus = WIDGET_STATUS.NONE
                        pushWidgetUpdate(context, appWidgetId)
                    }
                }

                override fun onLoginNeeded(appWidgetId: Int) {
                    currentStatus = WIDGET_STATUS.LOGIN_NEEDED
                    pushWidgetUpdate(context, appWidgetId)
                }

                override fun onNetworkFailed(appWidgetId: Int) {
                    currentStatus = WIDGET_STATUS.NETWORK_FAILED
                    pushWidgetUpdate(context, appWidgetId)
                }

                override fun onServiceCheck(appWidgetId: Int) {
                    currentStatus = WIDGET_STATUS.SERVICE_CHECK
                    pushWidgetUpdate(context, appWidgetId)
                }
            }).handleActionUpdate(intent)
        }
    }

    private fun buildViews(context: Context, appWidgetId: Int): RemoteViews {
        // Night mode is read from the current configuration's uiMode, so the theme follows the
        // system setting each time the views are built.
        val isDarkMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val views = RemoteViews(context.packageName, R.layout.widget_recommend_job)

        if (isDarkMode) {
            // In dark mode a semi-transparent black color filter darkens the background image; the
            // light branch passes 0, a fully transparent color.
            views.setInt(R.id.widget_img_recommend_bg, "setColorFilter", Color.parseColor("#cc000000"))
            views.setImageViewResource(R.id.widget_img_notice_background, R.drawable.widget_layout_notice_rounded_bg_darkmode)
            views.setTextColor(R.id.widget_loading_text, Color.WHITE)
            views.setTextColor(R.id.widget_tv_empty_message, Color.WHITE)
            views.setTextColor(R.id.widget_login_needed_title, Color.WHITE)
            views.setTextColor(R.id.widget_network_error_title, Color.WHITE)
            views.setTextColor(R.id.widget_network_error_message, Color.parseColor("#8894a6"))
            views.setImageViewResource(R.id.widget_img_login_needed, R.drawable.img_widget_login_needed_darkmode)
            views.setImageViewResource(R.id.widget_img_network_error, R.drawable.img_widget_network_error_darkmode)
            views.setImageViewResource(R.id.widget_img_recommend_more_box, R.drawable.widget_layout_empty_rounded_bg_darkmode)
            views.setTextColor(R.id.widget_tv_job_desc_more, Color.WHITE)
        } else {
            views.setInt(R.id.widget_img_recommend_bg, "setColorFilter", 0)
            views.setImageViewResource(R.id.widget_img_notice_background, R.drawable.widget_layout_notice_rounded_bg)
            views.setTextColor(R.id.widget_loading_text, Color.BLACK)
            views.setTextColor(R.id.widget_tv_empty_message, Color.BLACK)
            views.setTextColor(R.id.widget_login_needed_title, Color.BLACK)
            views.setTextColor(R.id.widget_network_error_title, Color.parseColor("#212121"))
            views.setTextColor(R.id.widget_network_error_message, Color.parseColor("#57606d"))
            views.setImageViewResource(R.id.widget_img_login_needed, R.drawable.img_widget_login_needed)
            views.setImageViewResource(R.id.widget_img_network_error, R.drawable.img_widget_network_error)
            views.setImageViewResource(R.id.widget_img_recommend_more_box, R.drawable.widget_layout_empty_rounded_bg)
            views.setTextColor(R.id.widget_tv_job_desc_more, Color.BLACK)
        }

        // The click targets and the adapter are bound in every state, so they stay wired whichever
        // layers end up visible.
        bindPendingIntentTemplate(context, views)
        bindRemoteAdapter(context, appWidgetId, views)
        bindLoginButton(context, views)
        bindRefreshButtons(context, appWidgetId, views)
        bindNoticeAndRecommend(context, views)

        // Apply visibility based on the current widget status
        views.setEmptyView(R.id.widget_listView, R.id.widget_empty_view)
        // Every overlay starts hidden here, so each status below only turns on its own layers. The
        // progress indicator is left to each branch.
        views.setViewVisibility(R.id.widget_layer_notice, View.GONE)
        views.setViewVisibility(R.id.widget_listView, View.INVISIBLE)
        views.setViewVisibility(R.id.widget_list_empty, View.INVISIBLE)
        views.setViewVisibility(R.id.widget_layer_login_needed, View.INVISIBLE)
        views.setViewVisibility(R.id.widget_layer_network_failure, View.INVISIBLE)
        views.setViewVisibility(R.id.widget_network_reconnect, View.INVISIBLE)
        views.setViewVisibility(R.id.widget_layer_recommend_more, View.GONE)

        // Reads the shared status set by onUpdate or by a fetch callback.
        when (currentStatus) {
            WIDGET_STATUS.NONE -> {
                val widgetData = RemoteFetchService.widgetData
                // Uses the same notice test as bindNoticeAndRecommend, so the block appears only
                // when its text was bound.
                if (widgetData?.notice != null && widgetData?.notice?.dec != null) views.setViewVisibility(R.id.widget_layer_notice, View.VISIBLE)
                views.setViewVisibility(R.id.widget_listView, View.VISIBLE)
                views.setViewVisibility(R.id.widget_list_empty, View.VISIBLE)
                views.setViewVisibility(R.id.widget_layer_network_failure, View.INVISIBLE)
                views.setViewVisibility(R.id.widget_layer_recommend_more, View.VISIBLE)
                views.setViewVisibility(R.id.widget_progress, View.GONE)
            }
            // Hides the list and shows the empty view with the progress indicator while the fetch
            // is pending.
            WIDGET_STATUS.REFRESH -> {
                views.setViewVisibility(R.id.widget_listView, View.GONE)
                views.setViewVisibility(R.id.widget_empty_view, View.VISIBLE)
                views.setViewVisibility(R.id.widget_progress, View.VISIBLE)
            }
            WIDGET_STATUS.NETWORK_FAILED -> {
                views.setViewVisibility(R.id.widget_listView, View.GONE)
                views.setViewVisibility(R.id.widget_empty_view, View.VISIBLE)
                views.setViewVisibility(R.id.widget_layer_network_failure, View.VISIBLE)
                views.setTextViewText(R.id.widget_network_error_title, "일시적 오류입니다.")
                views.setTextViewText(R.id.widget_network_error_message, "네트워크 상태를 확인해주세요.")
                views.setTextViewText(R.id.widget_network_reconnect, "연결 재시도")
                views.setViewVisibility(R.id.widget_network_reconnect, View.VISIBLE)
                views.setViewVisibility(R.id.widget_progress, View.GONE)
            }
            // Reuses the network-error title and message views for the maintenance text. The
            // reconnect button stays hidden from the baseline above.
            WIDGET_STATUS.SERVICE_CHECK -> {
                views.setViewVisibility(R.id.widget_listView, View.GONE)
                views.setViewVisibility(R.id.widget_empty_view, View.VISIBLE)
                views.setTextViewText(R.id.widget_network_error_title, "더 나은 서비스를 위해 점검 중입니다.")
                views.setTextViewText(R.id.widget_network_error_message, "이용에 불편을 드려 죄송합니다.")
                views.setViewVisibility(R.id.widget_progress, View.GONE)
            }
            // Shows the login layer and the refresh button, whose tap reloads all widgets.
            WIDGET_STATUS.LOGIN_NEEDED -> {
                views.setViewVisibility(R.id.widget_listView, View.GONE)
                views.setViewVisibility(R.id.widget_empty_view, View.VISIBLE)
                views.setViewVisibility(R.id.widget_layer_network_failure, View.INVISIBLE)
                views.setViewVisibility(R.id.widget_layer_login_needed, View.VISIBLE)
                views.setViewVisibility(R.id.widget_list_empty, View.INVISIBLE)
                views.setViewVisibility(R.id.widget_progress, View.GONE)
                views.setViewVisibility(R.id.widget_btn_refresh, View.VISIBLE)
            }
        }

        return views
    }

    /**
     * super dispatches the standard widget broadcasts to onUpdate and the other callbacks. A null
     * action returns early.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action ?: return) {
            BOOT_COMPLETED -> {}
            REFRESH_CLICK -> refreshAll(context)
        }
    }

    /**
     * Redraws the resized widget at once with the current status. refreshAll then sets REFRESH and
     * refetches every widget, not only this one.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        val refreshedViews = buildViews(context, appWidgetId)
        appWidgetManager.updateAppWidget(appWidgetId, refreshedViews)

        refreshAll(context)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Runs when the first instance of this widget is placed; it logs and sends the install event.
     */
    override fun onEnabled(context: Context) {
        DevLog.i("RecommendWidget Created")
        gaFabricAnalytics.sendWidgetEvent("widgetR_install", "", null)
        super.onEnabled(context)
    }

    /**
     * The status must become REFRESH before the loop so each widget first shows the progress
     * layout. The fetch started afterwards replaces that layout through its callbacks.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        currentStatus = WIDGET_STATUS.REFRESH
        for (appWidgetId in appWidgetIds) {
            val updated = buildViews(context, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, updated)
        }

        startRemoteFetch(context, appWidgetIds)
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Runs when the last instance is removed and sends the uninstall event.
     */
    override fun onDisabled(context: Context?) {
        gaFabricAnalytics.sendWidgetEvent("widgetR_uninstall", "", null)
        super.onDisabled(context)
    }
}
