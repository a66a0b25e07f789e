/*
 * Small helpers that convert density-independent units to pixels, turn a URL path into a
 * screen-view name, classify HTTP 404 errors and strip every dot but the last from a string.
 */
package kr.co.talrera.brandapp.util

import android.content.Context
import retrofit2.HttpException

/**
 * Truncates toward zero: 10 dp at density 2.625 gives 26.25, which is returned as 26.
 */
fun dpToPx(context: Context, dp: Int): Int =
    (dp * context.resources.displayMetrics.density).toInt()

fun dpToPx(context: Context, dp: Float): Float =
    (dp * context.resources.displayMetrics.density)

fun String.getScreenViewNameFromUrlPath(): String {
    if (isNotBlank() && this != "/") {
        // For example, "/job-search/view" becomes "_job_search_view", then loses one leading
        // underscore and gains the prefix, giving "scv_job_search_view".
        var viewName = replace("/".toRegex(), "_")
        viewName = viewName.replace("-".toRegex(), "_")
        viewName = viewName.replace(" ".toRegex(), "_")
        val screenViewNamePrefixWithoutExtra = "scv_"
        viewName = if (viewName.startsWith("_")) {
            screenViewNamePrefixWithoutExtra + viewName.replaceFirst("_".toRegex(), "")
        } else {
            screenViewNamePrefixWithoutExtra + viewName
        }
        // Truncation happens before the prefix checks below. Each collapsed name is shorter than
        // 40 characters, so the checks still match after truncation.
        if (viewName.length > 40) {
            viewName = viewName.substring(0, 40)
        }
        if (viewName.startsWith("scv_notification_message")) {
            viewName = "scv_notification_message"
        }
        if (viewName.startsWith("scv_job_search_company_info_mcom_idx")) {
            viewName = "scv_job_search_company_info_mcom_idx"
        }
        if (viewName.startsWith("scv_job_search_view_rec_idx")) {
            viewName = "scv_job_search_view_rec_idx"
        }
        if (viewName.startsWith("scv_search_recruit_page")) {
            viewName = "scv_search_recruit_page"
        }
        if (viewName.startsWith("scv_salaries_my_edit_idx")) {
            viewName = "scv_salaries_my_edit_idx"
        }
        if (viewName.startsWith("scv_pass_data")) {
            viewName = "scv_pass_data"
        }
        return viewName
    } else {
        return "scv_main"
    }
}

fun Throwable.is404Error() = this is HttpException && this.code() == 404

/**
 * The exact negation of is404Error, so any throwable that is not an HttpException counts as not
 * 404.
 */
fun Throwable.isNot404Error() =
        this !is HttpException || this.code() != 404

// Removes every dot except the last one
fun String.removeDotBeforeLast(): String {
    var dotCount = 0
    for (i in 0 until length) {
        if (this[i] == '.') {
            dotCount++
        }
    }
    var result = this
    var i = 0
    while (i < dotCount) {
        if (i + 1 == dotCount) {
            break
        }
        result = result.replaceFirst(".", "")
        i++
    }
    return result
}
