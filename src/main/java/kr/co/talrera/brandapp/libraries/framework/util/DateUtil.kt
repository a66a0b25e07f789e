/*
 * Provides date helpers for countdown text, pay calculation and date classification. Java sees
 * them as static methods of DateUtil. Each Date or String extension has a plain-function twin that
 * takes the receiver as its first parameter and is renamed with an Of suffix through @JvmName.
 * Parsing and formatting share one pattern constant.
 */
@file:JvmName("DateUtil")

package kr.co.talrera.brandapp.libraries.framework.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private const val TEXT_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * 두 시각의 차이(ms): other - this
 */
fun Date.dateDiff(other: Date): Long = other.time - time

/**
 * Without the rename, this function and the Date.dateDiff extension would both compile to
 * dateDiff(Date, Date) and clash on the JVM.
 */
@JvmName("dateDiffOf")
fun dateDiff(date: Date, other: Date): Long = date.dateDiff(other)

/**
 * Multiplying the Int by 60_000L widens the result to Long, so large minute counts do not overflow
 * Int.
 */
fun Date.addMinuteByDate(minute: Int): Date = Date(time + minute * 60_000L)

@JvmName("addMinuteByDateOf")
fun addMinuteByDate(date: Date, minute: Int): Date = date.addMinuteByDate(minute)

fun Date.addSecondByDate(second: Int): Date = Date(time + second * 1_000L)

@JvmName("addSecondByDateOf")
fun addSecondByDate(date: Date, second: Int): Date = date.addSecondByDate(second)

/**
 * 남은 시간 표시: "MM : SS", 1시간 이상이면 "HH : MM : SS"
 */
fun getMillisToHms(millis: Long): String {
    // Example: 3,725,000 ms is 3725 s, which gives h 1, m 2, s 5 and "01 : 02 : 05". 125,000 ms
    // has h 0 and gives "02 : 05".
    val seconds = millis / 1000
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h > 0) String.format(Locale.US, "%02d : %02d : %02d", h, m, s)
    else String.format(Locale.US, "%02d : %02d", m, s)
}

/**
 * 경과 시간(분)
 */
fun getMillisToHour(millis: Long): String = (millis / 60_000).toString()

/**
 * 남은 시간 문구: "N시간 M분" 또는 "M분"
 */
fun getMillisExtraTimeDisplayText(millis: Long): String {
    val minutes = millis / 60_000
    // Integer division truncates: 7,500,000 ms is 125 minutes and shows as 2시간 5분, while 59,999 ms
    // shows as 0분.
    return if (minutes >= 60) "${minutes / 60}시간 ${minutes % 60}분" else "${minutes}분"
}

/**
 * 후불 요금: 시작된 분마다 분당 요금
 */
fun makePosyPayPricePerMinute(progressMillis: Long, pricePerMinute: Long): Long =
    (progressMillis + 59_999) / 60_000 * pricePerMinute

/**
 * "yyyy-MM-dd HH:mm:ss" 문자열을 Calendar 로 (파싱 실패 시 ParseException)
 */
fun String.parseTextDateTimeToCalendar(): Calendar = Calendar.getInstance().also {
    // A new formatter is made per call, so no formatter instance is shared across threads. A
    // successful parse never returns null, which the !! relies on.
    it.time = SimpleDateFormat(TEXT_DATE_TIME_PATTERN, Locale.getDefault()).parse(this)!!
}

@JvmName("parseTextDateTimeToCalendarOf")
fun parseTextDateTimeToCalendar(text: String): Calendar = text.parseTextDateTimeToCalendar()

fun Calendar.parseCalendarToTextDateTime(): String =
    SimpleDateFormat(TEXT_DATE_TIME_PATTERN, Locale.getDefault()).format(time)

fun Calendar.isToday(): Boolean {
    val now = Calendar.getInstance()
    return get(Calendar.YEAR) == now.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
}

/**
 * 오늘부터 7일 이내(지난 시각)
 */
fun Calendar.isInAWeek(): Boolean {
    // The boundary is midnight six days ago, so today and the six days before it make up the seven
    // days. Any time at or after that instant returns true.
    val weekAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -6); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
    return !before(weekAgo)
}

fun Calendar.isInThisYear(): Boolean = get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)

/**
 * Calendar.DAY_OF_WEEK 값의 요일 이름
 */
fun Int.getDayOfWeekText(): String = when (this) {
    // Any value other than SUNDAY through FRIDAY, including out-of-range numbers, falls through to
    // 토요일.
    Calendar.SUNDAY -> "일요일"
    Calendar.MONDAY -> "월요일"
    Calendar.TUESDAY -> "화요일"
    Calendar.WEDNESDAY -> "수요일"
    Calendar.THURSDAY -> "목요일"
    Calendar.FRIDAY -> "금요일"
    else -> "토요일"
}
