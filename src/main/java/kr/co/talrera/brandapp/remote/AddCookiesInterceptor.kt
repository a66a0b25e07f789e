/*
 * Adds the app's stored cookies to each outgoing OkHttp request and logs the URL and headers. It
 * first has CookieController rewrite three entries in the preference cookie store, then reads that
 * store back, so the header carries the refreshed values. While the app is initializing, the
 * request goes out without an added Cookie header but is still logged.
 */
package kr.co.talrera.brandapp.remote

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AddCookiesInterceptor @Inject constructor(
    private val appConfig: AppConfig,
    private val cookieController: CookieController,
    private val prefDefault: PrefDefault,
    private val actionLogger: ActionLogger
) : Interceptor {

    /**
     * Flattens headers into one line of "name: value " pairs, each followed by a space, with any
     * Cookie value masked as *** so cookie contents stay out of both logs.
     */
    private fun headersForLog(headers: Headers): String =
        headers.joinToString(separator = "") { (name, value) ->
            if (name.equals("Cookie", ignoreCase = true)) "$name: *** " else "$name: $value "
        }

    /**
     * Accepts only tab and printable ASCII: any other control character, or any code of 127 or
     * above, rejects the whole entry, while an empty string passes.
     */
    private fun isValidCookieValue(value: String?): Boolean {
        if (value == null) return false
        try {
            value.forEach { c ->
                if ((c.code <= 31 && c != '\t') || c.code >= 127) {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()

        // These calls must come before reading keyCookieStore, because setAPICookieValue rewrites
        // that preference and the header is built from it.
        if (!appConfig.isAppInitializing()) {
            cookieController.setAPICookieValue("deviceToken", prefDefault.deviceToken)
            cookieController.setAPICookieValue("consumerKind", "brand")
            cookieController.setAPICookieValue("PCID", prefDefault.pcid)

            val cStr: String = prefDefault.keyCookieStore
            val cookieStr = StringBuilder()
            // Example: a store of "a=1; b=2" becomes "a=1;b=2", and entries that fail the
            // character check are left out of the header.
            cStr.split(";").map { it.trim() }.forEach {
                if (isValidCookieValue(it)) {
                    if (cookieStr.isNotEmpty()) cookieStr.append(";")
                    cookieStr.append(it)
                }
            }
            DevLog.v("AddCookiesInterceptor intercept() Cookie === $cookieStr")

            // addHeader appends, so a Cookie header already on the incoming request is kept
            // alongside this one.
            builder.addHeader("Cookie", cookieStr.toString())
            DevLog.v("AddCookiesInterceptor intercept() end ==================")
        }

        val request = builder.build()

        val headersOneLine = headersForLog(request.headers)

        actionLogger.log("api = ${request.url} request_header=${headersOneLine}")
        DevLog.d("AddCookiesInterceptor api = ${request.url} request_header=${headersOneLine}")
        return chain.proceed(request)
    }
}
