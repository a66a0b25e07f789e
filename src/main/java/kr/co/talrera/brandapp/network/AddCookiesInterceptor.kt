/*
 * Adds a Cookie header to each outgoing OkHttp request, built from the cookie string kept in
 * Preferences after CookieController has refreshed its deviceToken, consumerKind and PCID entries.
 * While the app is still initializing, Preferences is not touched and no Cookie header is added.
 * In both cases the final URL and headers are logged before the chain proceeds.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.util.ActionLog
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import okhttp3.Interceptor
import okhttp3.Response

object AddCookiesInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        if (App.isInitializing().not()) {
            CookieController.apply {
                setAPICookieValue("deviceToken", Preferences.getDeviceToken())
                setAPICookieValue("consumerKind", "brand")
                setAPICookieValue("PCID", Preferences.getPcid())
            }
            // Trimmed entries are rejoined with ';' and no space. setAPICookieValue leaves a
            // trailing ';', so the last split entry is empty, passes isValidCookieValue and keeps
            // that ';'. For example, "a=1; b=2;" becomes "a=1;b=2;".
            val cookies = Preferences.getKeyCookieStore().split(";").map { it.trim() }
            val cc = StringBuilder()
            for (cookie in cookies) {
                if (isValidCookieValue(cookie)) {
                    if (cc.isNotEmpty()) {
                        cc.append(";")
                    }
                    cc.append(cookie)
                }
            }

            DevLog.v("AddCookiesInterceptor intercept() Cookie === $cc")

            val cookieH = cc.toString()
            requestBuilder.addHeader("Cookie", cookieH)

            DevLog.v("AddCookiesInterceptor intercept() end ==================")
        }
        val reqeust = requestBuilder.build()

        // Newlines between header lines are turned into spaces so each log entry stays on one
        // line.
        val headers = reqeust.headers.toString()
            .replace("\n", " ")
        ActionLog.add("api = ${reqeust?.url} request_header=$headers")
        DevLog.d("AddCookiesInterceptor api = ${reqeust?.url} request_header=$headers")

        return chain.proceed(reqeust)
    }

    // Rejects control characters (except tab) and non-ASCII characters, which are not allowed in a header value
    private fun isValidCookieValue(value: String?): Boolean {
        if (value == null) {
            return false
        }
        try {
            for (i in 0 until value.length) {
                val c = value[i]
                // A tab (0x09) passes, while a line feed (0x0A), DEL (0x7F) or any character at
                // 0x80 or above, such as a Hangul letter, fails the whole entry.
                if (c.toInt() <= 0x1F && c != '\t' || c.toInt() >= 0x7f) {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            return false
        }

    }
}
