/*
 * Turns calendar JSON into per-day recruit lists and then flattens one selected day into
 * widgetData for the widget list. setJsonData is the entry point: it parses into hashData, a map
 * from a yyyyMMdd date to four status lists (open, close, notify, aptitude), then rebuilds
 * widgetData. The day to show is read from RemoteFetchService.sSelectedDay, which this class fills
 * with today's date when it is unset.
 */
package kr.co.talrera.brandapp.ui.widget.calendar

import android.content.Context
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.RecruitCountDummy
import kr.co.talrera.brandapp.models.remote.RecruitCountModel
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WidgetDataFactory(val context: Context) {
    // Misc
    val preferences: PrefDefault by lazy { context.getPrefDefault() }
    /**
     * Outer keys are dates with dashes removed, so they match the yyyyMMdd form of today2 and
     * sSelectedDay; inner keys are the status type names.
     */
    var hashData: HashMap<String, HashMap<String, ArrayList<RecruitCountDummy>>>? = null
        get() {
            DevLog.d("WidgetDataFactory.getHashData()")
            return field
        }
    var widgetData: ArrayList<RecruitCountDummy> = ArrayList()
        get() {
            DevLog.d("WidgetDataFactory.getWidgetData()")
            return field
        }

    // Construction
    init {
        DevLog.d("WidgetDataFactory created")
    }

    fun setJsonData(jsonStr: String) {
        DevLog.d("WidgetDataFactory.setJsonData()")
        var jsonData = jsonStr
        // 선택된 날짜가 없으면 오늘 날짜와 저장된 오늘 데이터 사용
        if (RemoteFetchService.sSelectedDay == null) {
            // With no selected day, the jsonStr argument is ignored and the stored today data is
            // parsed instead.
            RemoteFetchService.sSelectedDay = today2
            jsonData = preferences.calendarTodayData
        }
        try {
            // 달력 데이터 파싱
            parseCalendarData(jsonData)
        } catch (e: JSONException) {
            // On malformed JSON, hashData still refers to RecruitCountModel.data, which keeps any
            // days parsed before the failure.
            hashData = RecruitCountModel.data
            DevLog.printStackTrace(e)
        }

        // 선택된 날짜에 해당하는 위젯 리스트 데이터 만들기
        populateWidget2()
    }

    private fun addDummies(dummy: ArrayList<RecruitCountDummy>?) {
        // A missing status list makes dummy!! throw; populateWidget2 catches this, so the later
        // statuses for that day are skipped.
        for (item in dummy!!) {
            widgetData.add(item)
        }
    }

    /**
     * A missing key gives an empty string rather than aborting the whole item.
     */
    private fun getStringOrEmpty(jsonObject: JSONObject, key: String): String {
        return try {
            jsonObject.getString(key)
        } catch (e: Exception) {
            ""
        }

    }

    private val today2: String
        get() {
            DevLog.d("WidgetDataFactory.getToday()")
            // Same yyyyMMdd form as the dash-stripped keys, so today's entry can be looked up.
            val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val today = dateFormat.format(Date().time)
            DevLog.v("WidgetDataFactory getToday() today : $today")
            return today
        }

    @Throws(JSONException::class)
    private fun parseDayStatus(datas: JSONObject, date: String, dayHashData: HashMap<String, ArrayList<RecruitCountDummy>>, type: String) {
        // A date without this type object or its "list" array throws JSONException, which ends
        // parsing of all remaining dates.
        val recruitJsonArr = datas.getJSONObject(date).getJSONObject(type).getJSONArray("list")
        val list = ArrayList<RecruitCountDummy>()
        // The list is put in the map before filling, so if a later item throws, a partly filled
        // list stays.
        dayHashData[type] = list
        val cnt = recruitJsonArr.length()
        for (i in 0 until cnt) {
            val recruitJson = recruitJsonArr.getJSONObject(i)
            val idx = getStringOrEmpty(recruitJson, "idx")
            val dummy = RecruitCountDummy()
            dummy.idx = idx
            dummy.nm = getStringOrEmpty(recruitJson, "nm")
            dummy.desc = getStringOrEmpty(recruitJson, "tit")
            dummy.end = getStringOrEmpty(recruitJson, "end")
            dummy.scrap = getStringOrEmpty(recruitJson, "scrap")
            // Tags each item with its section, since populateWidget2 merges all four sections into
            // one list.
            dummy.status = type
            list.add(dummy)
        }
    }

    @Throws(JSONException::class)
    private fun parseCalendarData(response: String) {
        DevLog.d("WidgetDataFactory.parseCalendarData()")
        hashData = RecruitCountModel.data
        val jsonArr = JSONObject(response).getJSONObject("data")
        val iterator = jsonArr.keys()
        while (iterator.hasNext()) {
            val date = iterator.next() as String
            val dayHashData = HashMap<String, ArrayList<RecruitCountDummy>>()
            hashData!![date.replace("-", "")] = dayHashData
            parseDayStatus(jsonArr, date, dayHashData, "open")
            parseDayStatus(jsonArr, date, dayHashData, "close")
            parseDayStatus(jsonArr, date, dayHashData, "notify")
            parseDayStatus(jsonArr, date, dayHashData, "aptitude")
        }
    }

    private fun populateWidget2() {
        DevLog.d("WidgetDataFactory.populateWidget()")
        // A new list is assigned rather than the old one cleared, so earlier references to
        // widgetData keep the previous contents.
        widgetData = ArrayList()
        try {
            DevLog.d("populateWidget() date = ${RemoteFetchService.sSelectedDay}")
            // Sections are added in the order open, close, notify, aptitude. If the selected day
            // has no entry, !! throws, and widgetData is left holding only the items added so far,
            // with no trailing item.
            addDummies(hashData!![RemoteFetchService.sSelectedDay]!!["open"])
            addDummies(hashData!![RemoteFetchService.sSelectedDay]!!["close"])
            addDummies(hashData!![RemoteFetchService.sSelectedDay]!!["notify"])
            addDummies(hashData!![RemoteFetchService.sSelectedDay]!!["aptitude"])
            // 리스트 끝에 빈 항목 추가
            val dummy = RecruitCountDummy()
            // The empty trailing item is added only when all four lookups succeed.
            widgetData.add(dummy)
        } catch (e: Exception) {//ignore
        }
    }
}
