/*
 * Top-level helpers for converting dp to pixels, turning a URL path into a screen-view name,
 * testing Retrofit HttpExceptions for status 404, and dropping every dot in a string except the
 * last.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import android.content.Context

import retrofit2.HttpException

/**
 * toInt truncates, so 3 dp at density 2.625 gives 7.875, which becomes 7.
 */
fun dpToPx(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density).toInt()
fun dpToPx(context: Context, dp: Float) = dp * context.resources.displayMetrics.density

fun String.getScreenViewNameFromUrlPath() : String = when {
    isBlank() || this == "/" -> {
        "scv_main"
    }
    else -> {
        // For example, "/job-search/view" becomes "_job_search_view", then "job_search_view", then
        // "scv_job_search_view".
        this.replace("/".toRegex(), "_")
            .replace("-".toRegex(), "_")
            .replace(" ".toRegex(), "_")
            .let { if (it.startsWith("_")) it.replaceFirst("_".toRegex(), "") else it }
            .let { "scv_$it" }.let {
                // The 40-character cut happens before the prefix checks, and each collapsed name
                // is at most 36 characters, so all of them fit.
                if (it.length > 40) it.substring(0, 40) else it
            }
            .let {
                if (it.startsWith("scv_notification_message")) "scv_notification_message" else it
            }
            .let {
                if (it.startsWith("scv_job_search_company_info_mcom_idx")) "scv_job_search_company_info_mcom_idx" else it
            }
            .let {
                if (it.startsWith("scv_job_search_view_rec_idx")) "scv_job_search_view_rec_idx" else it
            }
            .let {
                if (it.startsWith("scv_search_recruit_page")) "scv_search_recruit_page" else it
            }
            .let {
                if (it.startsWith("scv_salaries_my_edit_idx")) "scv_salaries_my_edit_idx" else it
            }
            .let {
                if (it.startsWith("scv_pass_data")) "scv_pass_data" else it
            }
    }
}

fun Throwable.is404Error(): Boolean =
    this is HttpException && code() == 404

/**
 * Any throwable that is not an HttpException also counts as not 404.
 */
fun Throwable.isNot404Error(): Boolean =
    !(this is HttpException && code() == 404)

/**
 * Removes all dots except the last. For "1.234.5" there are 2 dots; the first pass removes one,
 * giving "1234.5", and the second returns. Strings with zero or one dot come back unchanged.
 */
fun String.removeDotBeforeLast(): String{
    var lh = this
    var cnt = 0

    for (i in indices) {
        if (this[i] == '.') {
            cnt++
        }
    }

    for (i in 0 until cnt) {

        if (i + 1 != cnt){
            lh = lh.replaceFirst(".", "")
            continue
        }
        return lh
    }

    return lh
}
