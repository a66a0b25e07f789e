/*
 * Data binding adapters that turn a server date-time string, or a Date, into short display text on
 * a TextView, formatted in the device's default locale. The String variants parse through
 * parseTextDateTimeToCalendar before formatting. The two timeText overloads share one attribute
 * name, and data binding picks between them by the bound value's type.
 */
package kr.co.talrera.brandapp.ui.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar

object BindingAdapters {

    /**
     * 시간값 : 2023-07-17 17:02:01 --> ex) 23.07.17 월
     */
    @JvmStatic
    @BindingAdapter("dateText")
    fun dateText(view: TextView, dateTimeText: String?) {
        // Null or empty input returns without touching the view, so whatever text it already held
        // stays; the String variants never clear a view.
        if (dateTimeText.isNullOrEmpty()) {
            return
        }
        val dateCal = dateTimeText.parseTextDateTimeToCalendar()
        view.text = SimpleDateFormat("yy.MM.dd E", Locale.getDefault()).format(dateCal.time)
    }

    /**
     * 시간값 : 2023-07-17 17:02:01 --> ex) 오후 5:02
     */
    @JvmStatic
    @BindingAdapter("timeText")
    fun timeText(view: TextView, dateTimeText: String?) {
        if (dateTimeText.isNullOrEmpty()) {
            return
        }
        val dateCal = dateTimeText.parseTextDateTimeToCalendar()
        view.text = SimpleDateFormat("aa h:mm", Locale.getDefault()).format(dateCal.time)
    }

    /**
     * 시간값 : Date --> ex) 17:02
     */
    @JvmStatic
    @BindingAdapter("timeText")
    fun timeText(view: TextView, time: Date?) {
        val timeString = time?.run {
            // HH is the 0–23 hour, so unlike the String overload this output has no AM/PM marker.
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(time)
        }
        // A null Date gives a null timeString, which sets empty text.
        view.text = timeString.orEmpty()
    }

}
