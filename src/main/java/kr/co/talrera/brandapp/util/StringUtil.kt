/*
 * Text helpers that turn an HTML string into Spanned and reformat an SQL-style timestamp into a
 * dotted date.
 */
package kr.co.talrera.brandapp.util

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.Spanned

import androidx.core.text.HtmlCompat

import java.text.ParseException
import java.text.SimpleDateFormat

class StringUtil {

    companion object{

        // Html 문자열을 Spanned 로 변환하는 함수
        fun fromHtml(htmlString: String): Spanned {
            // API 24 and above uses HtmlCompat in legacy mode; older versions use the one-argument
            // Html.fromHtml.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(htmlString)
            }
        }
        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun getDateFromSqlDateTimeStr(dateTime: String?): String{
            // A null input returns ""; otherwise "yyyy-MM-dd HH:mm:ss" text becomes "yyyy.MM.dd",
            // and text that does not parse throws ParseException.
            return dateTime?.let {
                val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val formatter = SimpleDateFormat("yyyy.MM.dd")
                val date = parser.parse(it)
                formatter.format(date)
            } ?: ""
        }
    }

}
