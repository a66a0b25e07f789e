/*
 * String helpers that turn HTML into styled text and reformat database date-time strings for
 * display.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.ParseException
import java.text.SimpleDateFormat

class StringUtil {

    companion object {

        @Suppress("DEPRECATION")
        fun fromHtml(htmlString: String): Spanned {
            // From API 24 HtmlCompat's legacy mode is used, and older releases fall back to the
            // deprecated single-argument Html.fromHtml.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(htmlString)
            }
        }

        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun getDateFromSqlDateTimeStr(dateTime: String?): String {
            if(dateTime == null) {
                return ""
            }
            // Input must begin in the year-month-day hour:minute:second form, or a ParseException
            // reaches the caller; text after the seconds is ignored.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime)
            return SimpleDateFormat("yyyy.MM.dd").format(date)
        }
    }

}
