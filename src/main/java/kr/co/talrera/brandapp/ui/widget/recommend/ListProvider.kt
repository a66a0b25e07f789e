/*
 * Supplies the rows of a collection widget from the recommended job list cached in preferences.
 * The list is read once when the factory is built and again on every onDataSetChanged call, so
 * getCount and getViewAt work on that snapshot. getViewAt builds each row: it picks light or dark
 * colors, fills the texts and attaches a fill-in intent whose extras are merged into the widget's
 * click template. Item ids are row positions and are reported as stable.
 */
package kr.co.talrera.brandapp.ui.widget.recommend

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import kr.co.talrera.brandapp.ui.widget.R

class ListProvider(private val context: Context, private val intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Assigned by refreshList during init, so it is set before the framework calls getCount or
     * getViewAt; a null list from preferences becomes an empty list.
     */
    private lateinit var widgetList: ArrayList<RecommendResponse.RecommendJob>
    private var appWidgetId: Int

    /**
     * Preferences are resolved on first access, which happens inside init through refreshList.
     */
    private val preferencesLazy =
        lazy { context.getPrefDefault() }
    val preferences: PrefDefault by preferencesLazy
    override fun onCreate() {}

    init {
        // Falls back to INVALID_APPWIDGET_ID when the launching intent carries no widget id.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID)
        refreshList()
    }

    private fun refreshList() {
        val recommendList = preferences.widgetRecommendListData.recommend
        widgetList = recommendList ?: ArrayList()
    }

    override fun onDestroy() {}
    override fun getCount(): Int {
        return widgetList.size
    }

    // 뷰에 data를 씌워주는 부분
    override fun getViewAt(position: Int): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.widget_recommend_list_row)
        // Masks uiMode to test for night mode, which selects the colors for the heading, the due
        // date and the divider line.
        val bNightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (bNightMode) {
            remoteView.setTextColor(R.id.widget_list_heading, Color.WHITE)
            remoteView.setTextColor(R.id.widget_tv_due, Color.parseColor("#888888"))
            remoteView.setInt(R.id.layer_line, "setBackgroundColor", Color.parseColor("#59000000"))
        } else {
            remoteView.setTextColor(R.id.widget_list_heading, Color.BLACK)
            remoteView.setTextColor(R.id.widget_tv_due, Color.parseColor("#444444"))
            remoteView.setInt(R.id.layer_line, "setBackgroundColor", Color.parseColor("#f4f6f9")) // COLOR DEFAULT BACKGROUND
        }

        // Reloads from preferences when the position is past the cached size, for example position
        // 5 with 3 cached items.
        if (position > widgetList.size) {
            refreshList()
        }
        // A position outside the list still returns a row, with colors set but no text and no
        // click intent.
        if (widgetList.isNotEmpty() && position < widgetList.size) {
            val widget = widgetList[position]
            remoteView.setViewVisibility(R.id.widget_list_item, View.VISIBLE)
            val fillInIntent: Intent?
            val url = preferences.URL_MOBILE_MAIN + widget.link
            // These extras are merged into the collection's pending-intent template when the row's
            // root is tapped, and they carry the target url and the row position.
            fillInIntent = Intent()
            fillInIntent.apply {
                putExtra("action", "recommend_recruit")
                putExtra("title", "채용정보")
                putExtra("url", url)
                putExtra("from_widget", true)
                putExtra("openFromWidget", true)
                putExtra("position", position)
                putExtra("type", "widgetR")
                remoteView.setOnClickFillInIntent(R.id.layout_root, this)
            }
            remoteView.setTextViewText(R.id.widget_list_heading, widget.companyNm)
            remoteView.setTextViewText(R.id.widget_list_content, widget.title)
            remoteView.setTextViewText(R.id.widget_tv_due, widget.closingDt)

            // Must come after the theme colors so that an ended posting's due-date color overrides
            // them.
            if (widget.endDt == "y")
                remoteView.setTextColor(R.id.widget_tv_due, Color.parseColor("#eb413f"))
        }
        return remoteView
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Re-reads the cached list so that the next getCount and getViewAt calls see data saved since
     * the last read.
     */
    override fun onDataSetChanged() {
        refreshList()
    }
}
