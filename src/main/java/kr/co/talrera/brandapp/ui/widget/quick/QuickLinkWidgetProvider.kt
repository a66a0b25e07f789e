/*
 * Drives a home-screen widget that shows either a compact search bar or a search bar plus four
 * quick-menu buttons, each opening the main activity with a URL. Every redraw path reads the
 * widget's current size options, calls buildWidgetViews and pushes the result with
 * updateAppWidget. onUpdate draws each widget at once, then runs a QuickLinkFetchService per
 * widget whose listener callbacks set the shared status and redraw that widget. The layout choice
 * depends on a baseline height stored in preferences on the first positive size report. Missing
 * quick-menu links are filled with defaults and written back.
 */
package kr.co.talrera.brandapp.ui.widget.quick

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.widget.RemoteViews

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetQuickMenuUseCase
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.RequestParams
import kr.co.talrera.brandapp.ui.widget.R

@AndroidEntryPoint
class QuickLinkWidgetProvider: Hilt_QuickLinkWidgetProvider() {

    @Inject lateinit var preferences: PrefDefault
    @Inject lateinit var gaFabricAnalytics: GAFabricAnalytics
    @Inject lateinit var intentProvider: IntentProvider

    @Inject lateinit var serviceCheckUseCase: ServiceCheckUseCase
    @Inject lateinit var widgetQuickMenuUseCase: WidgetQuickMenuUseCase

    enum class WIDGET_STATUS { NONE, NETWORK_FAILED, SERVICE_CHECK }

    companion object {
        const val BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED"
        const val DATA_FETCHED     = "kr.co.talrera.app.quick.DATA_FETCHED"
        const val NETWORK_FAILED   = "kr.co.talrera.app.quick.NETWORK_FAILED"
        const val SERVICE_CHECK    = "kr.co.talrera.app.quick.SERVICE_CHECK"

        /**
         * Lives in the companion object, so one value is shared by every provider instance in the
         * process. onUpdate resets it to NONE and each fetch callback overwrites it before
         * redrawing.
         */
        private var currentStatus = WIDGET_STATUS.NONE
    }

    /**
     * Builds a main-activity intent that carries the action, title and URL plus widget-origin
     * markers, and binds it to view id. The code argument is the PendingIntent request code; the
     * callers use 2 to 6, one per button, so the five buttons get separate PendingIntents instead
     * of sharing one.
     */
    private fun bindMenuButton(context: Context, views: RemoteViews, id: Int, code: Int, action: String, title: String, url: String) {
        val intent = intentProvider.getMainActivityIntent(context)
        intent.putExtra("action", action)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("from_widget", true)
        intent.putExtra("openFromWidget", true)
        intent.putExtra("type", "widgetQ")
        DevLog.d("url = $url")

        // FLAG_UPDATE_CURRENT makes a later rebuild with the same request code replace the extras
        // of the existing PendingIntent, so a changed URL in preferences reaches the button on the
        // next redraw.
        views.setOnClickPendingIntent(
            id,
            PendingIntent.getActivity(
                context,
                code,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        )
    }

    /**
     * Called by both layouts, because each contains the search row. It colours the hint text and
     * icon for the current theme and binds the row with request code 6.
     */
    private fun bindSearchButton(context: Context, views: RemoteViews, isDark: Boolean) {
        views.setTextColor(R.id.widget_tv_msg, if (isDark) Color.parseColor("#595f68") else Color.parseColor("#b4c0d3"))
        views.setImageViewResource(R.id.widget_search_icon, if (isDark) R.drawable.icon_widget_search_darkmode else R.drawable.icon_widget_search)
        val url = preferences.URL_MOBILE_MAIN + FrameworkConst.URL_W_SEARCH
        bindMenuButton(context, views, R.id.widget_search_layout, 6, "search", "검색", url)
    }

    /**
     * Picks the layout by comparing minHeight with half the stored baseline plus 20. With a
     * baseline of 180 the threshold is 110: a height of 100 gives the search-only layout and 120
     * gives the full layout. While the baseline is still 0 the threshold is 20, so any height of
     * 20 or more gets the full layout.
     */
    private fun buildWidgetViews(context: Context, widgetId: Int, minWidth: Int, minHeight: Int): RemoteViews {
        DevLog.d("WidgetProvider.updateWidgetListView()")
        // Masks uiMode down to its night bits so that other mode flags do not break the comparison
        // with UI_MODE_NIGHT_YES.
        val uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDarkMode = uiMode == Configuration.UI_MODE_NIGHT_YES
        val threshold = (preferences.initialQuickLinkHeight / 2) + 20

        return if (minHeight < threshold) {
            RemoteViews(context.packageName, R.layout.widget_search).apply {
                setImageViewResource(
                    R.id.img_search_bg,
                    if (isDarkMode) R.drawable.widget_layout_rounded_bg_min_darkmode
                    else R.drawable.widget_layout_rounded_bg_min
                )
                // On a 0–255 alpha scale, the dark compact background is drawn at 179 (about 70%).
                // The full layout below uses 128 (about 50%).
                setInt(R.id.img_search_bg, "setAlpha", if (isDarkMode) 179 else 255)
                bindSearchButton(context, this, isDarkMode)
            }
        } else {
            RemoteViews(context.packageName, R.layout.widget_quick_link).apply {
                setImageViewResource(
                    R.id.img_search_bg,
                    if (isDarkMode) R.drawable.widget_layout_rounded_bg_darkmode
                    else R.drawable.widget_layout_rounded_bg
                )
                setInt(R.id.img_search_bg, "setAlpha", if (isDarkMode) 128 else 255)
                bindSearchButton(context, this, isDarkMode)

                val textColor = Color.parseColor("#57606d")
                val borderColor = if (isDarkMode) Color.parseColor("#B3000000") else Color.parseColor("#e3e7ee")
                val layerColor = Color.parseColor("#e3e7ee")

                // Dark mode tints the quick-menu background black and lowers its alpha. Light mode
                // passes 0 and keeps full alpha.
                setInt(R.id.img_quick_menu_bg, "setColorFilter", if (isDarkMode) Color.parseColor("#000000") else 0)
                setInt(R.id.img_quick_menu_bg, "setAlpha", if (isDarkMode) 179 else 255)

                setImageViewResource(R.id.img_scrap, if (isDarkMode) R.drawable.icon_widget_scrap_darkmode else R.drawable.icon_widget_scrap)
                setImageViewResource(R.id.img_recommend, if (isDarkMode) R.drawable.icon_widget_recommend_darkmode else R.drawable.icon_widget_recommend)
                setImageViewResource(R.id.img_apply, if (isDarkMode) R.drawable.icon_widget_apply_darkmode else R.drawable.icon_widget_apply)
                setImageViewResource(R.id.img_description, if (isDarkMode) R.drawable.icon_widget_description_darkmode else R.drawable.icon_widget_description)

                setTextColor(R.id.tv_scrap, if (isDarkMode) Color.WHITE else textColor)
                setTextColor(R.id.tv_recommend, if (isDarkMode) Color.WHITE else textColor)
                setTextColor(R.id.tv_apply, if (isDarkMode) Color.WHITE else textColor)
                setTextColor(R.id.tv_description, if (isDarkMode) Color.WHITE else textColor)

                setInt(R.id.layer_separator_1, "setBackgroundColor", if (isDarkMode) borderColor else layerColor)
                setInt(R.id.layer_separator_2, "setBackgroundColor", if (isDarkMode) borderColor else layerColor)
                setInt(R.id.layer_separator_3, "setBackgroundColor", if (isDarkMode) borderColor else layerColor)

                // Only an empty stored link is replaced. A non-empty value already in preferences
                // is used as it stands, so this default is written at most until something sets
                // the field.
                if (preferences.widgetScrapLink == "") {
                    val params = RequestParams().apply {
                        put("appmode", "need_login")
                        put("rf", "widgetQ")
                    }
                    preferences.widgetScrapLink = preferences.URL_MOBILE_MAIN + FrameworkConst.URL_W_SCRAP + params.toString(true)
                }
                // Request codes 2 to 5 go to scrap, recommend, apply and board, keeping each
                // button's PendingIntent distinct from the others and from search (6).
                bindMenuButton(context, this, R.id.widget_btn_scrap, 2, "quick_scrap", "스크랩", preferences.widgetScrapLink)

                if (preferences.widgetRecommendLink == "") {
                    val params = RequestParams().apply {
                        put("local_code", "")
                        put("rf", "widgetQ")
                    }
                    preferences.widgetRecommendLink = preferences.URL_MOBILE_MAIN + FrameworkConst.URL_W_AVATAR + params.toString(true)
                }
                bindMenuButton(context, this, R.id.widget_btn_recommend, 3, "quick_recommend", "추천", preferences.widgetRecommendLink)

                if (preferences.widgetApplyLink == "") {
                    val params = RequestParams().apply {
                        put("appmode", "need_login")
                        put("rf", "widgetQ")
                    }
                    preferences.widgetApplyLink = preferences.URL_MOBILE_MAIN + FrameworkConst.URL_W_APPLY_STATE + params.toString(true)
                }
                bindMenuButton(context, this, R.id.widget_btn_apply, 4, "quick_appy", "입사지원현황", preferences.widgetApplyLink)

                if (preferences.widgetDescriptionLink == "") {
                    val params = RequestParams().apply {
                        put("rf", "widgetQ")
                    }
                    preferences.widgetDescriptionLink = preferences.URL_MOBILE_MAIN + FrameworkConst.URL_BOARD + params.toString(true)
                }
                bindMenuButton(context, this, R.id.widget_btn_board, 5, "quick_story", "커리어피드", preferences.widgetDescriptionLink)
            }
        }
    }

    /**
     * Reads the options again from the manager instead of newOptions. It records the baseline
     * height if it is not yet set, then redraws the widget so a resize can switch between the
     * compact and full layouts.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        // Only the first positive height is stored, because later resizes must be measured against
        // that baseline. A zero height is ignored so that the baseline is not locked at 0.
        if (preferences.initialQuickLinkHeight == 0 && minHeight > 0) {
            preferences.initialQuickLinkHeight = minHeight
        }

        val views = buildWidgetViews(context, appWidgetId, minWidth, minHeight)
        appWidgetManager.updateAppWidget(appWidgetId, views)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * The platform calls this when the last instance of the widget is removed, so the uninstall
     * event is sent once per removal of the final instance.
     */
    override fun onDisabled(context: Context?) {
        gaFabricAnalytics.sendWidgetEvent("widgetQ_uninstall", "", null)
        super.onDisabled(context)
    }

    /**
     * The platform calls this when the first instance is placed, so the install event fires once
     * and not for each additional copy.
     */
    override fun onEnabled(context: Context) {
        DevLog.i("QuickLinkWidget Created")
        gaFabricAnalytics.sendWidgetEvent("widgetQ_install", "", null)
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive runs first, and it dispatches the standard widget broadcasts to
        // onUpdate, onEnabled and the other callbacks. The code after it only logs BOOT_COMPLETED.
        super.onReceive(context, intent)
        DevLog.d("QuickLinkWidgetProvider.onReceive")

        if (intent.action == null) return

        when (intent.action) {
            BOOT_COMPLETED -> {
                DevLog.d(BOOT_COMPLETED)
            }
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    /**
     * Resets the shared status, then builds and pushes views for every id using the same baseline
     * rule as onAppWidgetOptionsChanged. Only after that does it start the fetch, so each widget
     * has content before any callback redraws it.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        DevLog.d("QuickLinkWidgetProvider.onUpdate()")
        currentStatus = WIDGET_STATUS.NONE

        for (widgetId in appWidgetIds) {
            DevLog.d("QuickLinkWidgetProvider.appWidgetIds=$widgetId")

            val options = appWidgetManager.getAppWidgetOptions(widgetId)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            if (preferences.initialQuickLinkHeight == 0) {
                if (minHeight > 0) preferences.initialQuickLinkHeight = minHeight
            }

            val views = buildWidgetViews(context, widgetId, minWidth, minHeight)
            appWidgetManager.updateAppWidget(widgetId, views)
        }

        fetchQuickLinkData(context, appWidgetIds)
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * The intent is never sent to the system. It is handed straight to handleActionUpdate on a
     * QuickLinkFetchService built here from this provider's injected dependencies, with one
     * instance and one listener per widget id carried in EXTRA_APPWIDGET_ID.
     */
    private fun fetchQuickLinkData(context: Context, appWidgetIds: IntArray) {
        DevLog.d("QuickLinkWidgetProvider.getQuickLinkInfoFetchService()")

        for (widgetId in appWidgetIds) {
            val intent = Intent(context, QuickLinkFetchService::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

            QuickLinkFetchService(
                preferences,
                serviceCheckUseCase,
                widgetQuickMenuUseCase,
                gaFabricAnalytics,
                object : QuickLinkFetchService.OnDataFetchedListener {
                    // All three callbacks follow the same pattern: record the outcome in the
                    // shared status, then rebuild only the widget whose id was reported.
                    override fun onServiceCheck(widgetId: Int) {
                        currentStatus = WIDGET_STATUS.SERVICE_CHECK
                        refreshWidget(context, widgetId)
                    }

                    override fun onDataFetched(widgetId: Int) {
                        currentStatus = WIDGET_STATUS.NONE
                        refreshWidget(context, widgetId)
                    }

                    override fun onNetworkFailed(widgetId: Int) {
                        currentStatus = WIDGET_STATUS.NETWORK_FAILED
                        refreshWidget(context, widgetId)
                    }
                }
            ).handleActionUpdate(intent)
        }
    }

    /**
     * Gets the manager through getInstance because the fetch callbacks have no manager reference.
     * It re-reads the current size so the layout rule still applies. buildWidgetViews reads
     * preferences again, so link values now stored there are picked up.
     */
    private fun refreshWidget(context: Context, widgetId: Int) {
        val manager = AppWidgetManager.getInstance(context)
        val options = manager.getAppWidgetOptions(widgetId)
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val views = buildWidgetViews(context, widgetId, minWidth, minHeight)
        manager.updateAppWidget(widgetId, views)
    }
}
