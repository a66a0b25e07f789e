/*
 * Logs the headers of every HTTP response. For the login and auto-login paths, it also copies the
 * response's Set-Cookie values into CookieController and derives the session id and member index
 * from them. It runs after the request has proceeded, reads only headers and returns the same
 * response, so callers can still read the body.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.models.LogExtraModel
import kr.co.talrera.brandapp.util.ActionLog
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import okhttp3.Interceptor
import okhttp3.Response

object ReceivedCookiesInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val tempHeader = originalResponse.headers.toString()
        // Headers.toString puts each header on its own line, so replacing the newlines gives one
        // log line; for example, "A: 1\nB: 2\n" becomes "A: 1 B: 2 ".
        val regex = "\n".toRegex()
        val headers = regex.replace(tempHeader, " ")
        DevLog.d("ReceivedCookiesInterceptor api = ${chain.request().url} response_header=$headers")
        ActionLog.add("api = ${chain.request().url} response_header=$headers")

        // This is an exact match on the encoded path, so query strings are ignored, but a trailing
        // slash skips the cookie handling.
        if (chain.request().url.encodedPath == "/app/login" || chain.request().url.encodedPath == "/app/auto-login") {
            if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
                DevLog.i("ReceivedCookiesInterceptor before webview cookie : ${CookieController.webViewCookieStr}")

                for (header in originalResponse.headers("Set-Cookie")) {
                    DevLog.d("ReceivedCookiesInterceptor set cookie : $header")
                    CookieController.setWEBCookieValue(header)
                }

                CookieController.flush()
                DevLog.i("ReceivedCookiesInterceptor after webview cookie : ${CookieController.webViewCookieStr}")

                // A missing PHPSESSID stores an empty string, and a missing UID below likewise
                // sets an empty member index.
                LogExtraModel.sessionidApi = CookieController.getAPICookieValue("PHPSESSID") ?: ""
                CookieController.syncWebViewCookieToPref()
                DevLog.i("ReceivedCookiesInterceptor after api cookie : ${Preferences.getKeyCookieStore()}")

                val cookieApi = CookieController.getAPICookieValue("UID")
                Preferences.setMemIdx(cookieApi?.trim() ?: "")
                // A mismatch is only logged for logged-in auto-login users; nothing is reset here.
                if (!CookieController.isAPIWEBSessionIdMatched && Preferences.login && Preferences.autoLogin) {
                    DevLog.i("phpsessid_changed")
                    ActionLog.add("phpsessid_mismatch api = " + CookieController.getAPICookieValue("PHPSESSID") + " >> " + chain.request().url)
                    ActionLog.add("phpsessid_mismatch web = " + CookieController.getWebViewCookieValue("PHPSESSID") + " >> " + chain.request().url)
                }
            }
        }

        return originalResponse
    }
}
