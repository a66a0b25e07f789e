/*
 * Supplies the rows of a collection widget from calendar JSON cached in preferences. The cached
 * text is parsed by WidgetDataFactory into widgetList when the factory is constructed and again on
 * each onDataSetChanged; getCount and getViewAt only read that list. Each row is one shared layout
 * that shows either a footer or a list item, chosen by whether the entry's idx is null. Each row
 * gets a fill-in intent whose extras are merged into the collection's click template. The footer
 * URL uses RemoteFetchService.sSelectedDay, which is static state shared with the fetch code.
 */
package kr.co.talrera.brandapp.ui.widget.calendar

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.RequestParams
import kr.co.talrera.brandapp.models.remote.RecruitCountDummy
import kr.co.talrera.brandapp.ui.widget.R

/**
 * This is the ListProvider class, which contains the ListView data
 *
 */
class ListProvider(private val context: Context) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Assigned in init before any RemoteViewsFactory callback can run, so no read can reach it
     * uninitialized; each parse replaces the whole list.
     */
    private lateinit var widgetList: ArrayList<RecruitCountDummy>
    val preferences: PrefDefault by lazy { context.getPrefDefault() }

    init {
        DevLog.d("ListProvider created")
        populateListItem()
    }

    private fun populateListItem() {
        DevLog.d("ListProvider.populateListItem()")

        // RemoteFetchService writes this key after every successful calendar response, so the list
        // reflects the last fetched month.
        val data = preferences.calendarRecentData

        val dataFactory = WidgetDataFactory(context)
        dataFactory.setJsonData(data)
        widgetList = dataFactory.widgetData
    }

    override fun getCount(): Int {
        DevLog.d("ListProvider.getCount()")
        // Only counts what the last parse produced; nothing is re-read here.
        return widgetList.size
    }

    override fun getItemId(position: Int): Long {
        // Position doubles as id; with hasStableIds true, the host treats the same position as the
        // same row across refreshes.
        return position.toLong()
    }

    override fun getLoadingView(): RemoteViews? {
        DevLog.d("ListProvider.getLoadingView()")
        // Returning null lets the widget host show its default loading view.
        return null
    }

    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.widget_list_row)

        // A position beyond the list prompts a fresh parse of the cached data before the bounds
        // check below.
        if (position > widgetList.size) {
            populateListItem()
        }

        // A position still out of range returns the bare row layout with no visibility, text or
        // click changes applied.
        if (widgetList.isNotEmpty() && position < widgetList.size) {
            val viewItem = widgetList[position]

            // footer
            if (viewItem.idx == null) {

                // A null idx marks the footer entry: the footer view is shown and the item view
                // hidden, but not removed, so the row keeps its layout.
                val targetId = R.id.widget_list_footer
                rv.setViewVisibility(targetId, View.VISIBLE)
                rv.setViewVisibility(R.id.widget_list_item, View.INVISIBLE)

                val footerIntent = Intent()
                footerIntent.putExtra("action", "footer")

                // sSelectedDay is an eight-digit yyyyMMdd string; it is split and rejoined as
                // yyyy-MM-dd for the cal_dt query value.
                var selectedDay = RemoteFetchService.sSelectedDay
                if (selectedDay != null) {
                    val year = selectedDay.substring(0, 4)
                    val month = selectedDay.substring(4, 6)
                    val day = selectedDay.substring(6, 8)
                    selectedDay = "$year-$month-$day"
                }
                footerIntent.putExtra("url", preferences.URL_MOBILE_MAIN + FrameworkConst.URL_WEB_CALENDAR + "?cal_dt=" + selectedDay)
                footerIntent.putExtra("openFromWidget", true)

                rv.setOnClickFillInIntent(targetId, footerIntent)

            } else {
                // list
                rv.setViewVisibility(R.id.widget_list_footer, View.INVISIBLE)
                rv.setViewVisibility(R.id.widget_list_item, View.VISIBLE)

                val params = RequestParams()
                // Safe to force here because the null idx case took the footer branch above.
                params.put("rec_idx", viewItem.idx!!)

                val url = preferences.URL_MOBILE_MAIN + FrameworkConst.URL_W_VIEW + params.toString(true)

                val listIntent = Intent()
                listIntent.putExtra("action", "recruit")
                listIntent.putExtra("title", "채용정보")
                listIntent.putExtra("url", url)
                listIntent.putExtra("from_widget", true)
                listIntent.putExtra("openFromWidget", true)
                // Position travels with the click so the receiver can tell which row was tapped.
                listIntent.putExtra("position", position)

                rv.setOnClickFillInIntent(R.id.widget_list_item, listIntent)

                // Maps the entry's status to an icon; any other status passes resource 0.
                rv.setImageViewResource(R.id.widget_list_imageView, when (viewItem.status) {
                    "notify" -> R.drawable.c_pass
                    "open" -> R.drawable.c_start
                    "close" -> R.drawable.c_end
                    "aptitude" -> R.drawable.c_vq
                    else -> 0
                })
                rv.setTextViewText(R.id.widget_list_heading, viewItem.nm)
                rv.setTextViewText(R.id.widget_list_content, viewItem.desc)
            }
        }

        return rv
    }


    override fun getViewTypeCount(): Int {
        DevLog.d("ListProvider.getViewTypeCount()")
        // Footer and item rows share one layout and differ only by visibility, so one view type
        // covers both.
        return 1
    }

    override fun hasStableIds(): Boolean {
        DevLog.d("ListProvider.hasStableIds()")
        return true
    }

    override fun onCreate() {
        DevLog.d("ListProvider.onCreate()")
    }

    override fun onDataSetChanged() {
        DevLog.d("ListProvider.onDataSetChanged()")
        // Runs when the widget's data is marked changed; it re-reads preferences so rows pick up a
        // newly cached response.
        populateListItem()
    }

    override fun onDestroy() {
        DevLog.d("ListProvider.onDestroy()")
    }

}
