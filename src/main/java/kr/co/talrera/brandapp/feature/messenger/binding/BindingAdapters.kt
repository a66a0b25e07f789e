/*
 * Data-binding adapter that formats a chat room's last message time for the room list. The text is
 * parsed into a Calendar, and one of four formats is chosen by age, from today's time to a
 * two-digit-year date. Any failure shows the raw text instead.
 */
package kr.co.talrera.brandapp.feature.messenger.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kr.co.talrera.brandapp.libraries.framework.util.getDayOfWeekText
import kr.co.talrera.brandapp.libraries.framework.util.isInAWeek
import kr.co.talrera.brandapp.libraries.framework.util.isInThisYear
import kr.co.talrera.brandapp.libraries.framework.util.isToday
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar

object BindingAdapters {

    /**
     * 채팅 대화방 리스트의 마지막 대화 날짜/시간 문자열 형식.
     *
     * 1. 날짜
     *  1. 오늘 --> am/pm hh:mm
     *  2. 이번 주 --> 월, 화, 수...
     *  3. 올해 --> MM.dd
     *  4. 작년 이전 --> yy.MM.dd
     *
     * 2. 시간
     *  1. am/pm hh:mm
     *
     * */
    @BindingAdapter(value = ["roomListDateTimeText"])
    @JvmStatic
    fun roomListDateTimeText(view: TextView, dateTimeText: String?) {
        // A null value is shown as the literal text null.
        if (dateTimeText == null) {
            view.text = "null"
        } else {
            try {
                val dateTime = dateTimeText.parseTextDateTimeToCalendar()
                val simpleDateFormat = when {
                    // Checks run in order, so a date that is today also passes the later checks
                    // but still gets the time format. For example, 14:05 today shows as PM 2:05 in
                    // an English locale.
                    dateTime.isToday() -> {
                        "aa h:mm"
                    }
                    // Within a week, the day-of-week text from getDayOfWeekText becomes the
                    // SimpleDateFormat pattern passed below.
                    dateTime.isInAWeek() -> {
                        dateTime.get(Calendar.DAY_OF_WEEK).getDayOfWeekText()
                    }
                    dateTime.isInThisYear() -> {
                        "MM.dd"
                    }
                    else -> {
                        "yy.MM.dd"
                    }
                }
                view.text = SimpleDateFormat(simpleDateFormat, Locale.getDefault()).format(dateTime.time)
            } catch (e: Exception) {
                // Any parse or format exception falls back to the unformatted input string.
                view.text = dateTimeText
            }
        }
    }

}
