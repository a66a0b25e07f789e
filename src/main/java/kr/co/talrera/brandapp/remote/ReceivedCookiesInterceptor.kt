/*
 * Watches responses for the login and auto-login paths and copies their Set-Cookie headers into
 * the WebView. It then copies the WebView's cookies back into the preference store, so both stores
 * share the new session. Every response is logged with its Set-Cookie values masked and is
 * returned unchanged.
 */
package kr.co.talrera.brandapp.remote

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.LogExtraModel

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookiesInterceptor @Inject constructor(
    private val prefDefault: PrefDefault,
    private val cookieController: CookieController,
    private val actionLogger: ActionLogger
) : Interceptor {

    /**
     * Same one-line format as in AddCookiesInterceptor, but masking Set-Cookie instead of Cookie.
     */
    private fun headersForLog(headers: Headers): String =
        headers.joinToString(separator = "") { (name, value) ->
            if (name.equals("Set-Cookie", ignoreCase = true)) "$name: *** " else "$name: $value "
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())

        val headersOneLine = headersForLog(originalResponse.headers)
        DevLog.d("ReceivedCookiesInterceptor api = ${chain.request().url} response_header=${headersOneLine}")

        actionLogger.log("api = ${chain.request().url} response_header=${headersOneLine}")

        // encodedPath has no query string, and the comparison is exact, so a trailing slash or any
        // other path skips the cookie handling.
        val url = chain.request().url.encodedPath

        if(url == "/app/login"
            || url == "/app/auto-login")
        {
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {

                DevLog.i("ReceivedCookiesInterceptor before webview cookie : ${cookieController.getWebViewCookieStr()}")

                originalResponse.headers("Set-Cookie").forEach {
                    DevLog.d("ReceivedCookiesInterceptor set cookie : $it")
                    cookieController.setWEBCookieValue(it)
                }
                // Flushes so the WebView store is written before it is read back by the sync
                // below.
                cookieController.flush()
                DevLog.i("ReceivedCookiesInterceptor after webview cookie : ${cookieController.getWebViewCookieStr()}")
                LogExtraModel.sessionidApi = cookieController.getAPICookieValue("PHPSESSID") ?: ""

                // After this, the preference store holds exactly the WebView's name=value cookies,
                // so UID and PHPSESSID can be read from it on the next lines.
                cookieController.syncWebViewCookieToPref()
                DevLog.i("ReceivedCookiesInterceptor after api cookie : ${prefDefault.keyCookieStore}")
                prefDefault.memIdx = cookieController.getAPICookieValue("UID")?.trim() ?: ""

                if(!cookieController.isAPIWEBSessionIdMatched()){
                    // A mismatch is only logged, and only for an auto-login user; the response is
                    // not changed.
                    if(prefDefault.login && prefDefault.autoLogin) {
                        DevLog.i("phpsessid_changed")
                        actionLogger.log("phpsessid_mismatch api = ${cookieController.getAPICookieValue("PHPSESSID")} >> ${chain.request().url}")
                        actionLogger.log("phpsessid_mismatch web = ${cookieController.getWebViewCookieValue("PHPSESSID")} >> ${chain.request().url}")
                    }
                }
           }
        }
        return originalResponse
    }
}
