/*
 * Keeps two cookie stores in step: a single ';'-separated string in Preferences used for API
 * requests, and the WebView CookieManager for one fixed site URL. Readers and writers on either
 * side split on ';' and match entries by their "key=" prefix. The two sync methods copy the whole
 * set from one side to the other. A flag set through useSameSiteSecureSession decides whether
 * PHPSESSID is written to the WebView with SameSite=None and Secure, and flush pushes
 * CookieManager changes to persistent storage.
 */
package kr.co.talrera.brandapp.network

import android.webkit.CookieManager
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.util.OsUtil

/**
 * App PrefCookie <-> WebView WEBCookie Sync
 */
object CookieController {
    /**
     * Read by setWEBCookieValue(key, value) and syncPrefCookieToWebView; it stays false until
     * useSameSiteSecureSession(true) is called.
     */
    private var sameSiteSecureSession: Boolean = false
    private val cookieManager: CookieManager = CookieManager.getInstance()

    fun getWebViewCookieStr(): String {
        DevLog.d("CookieController getWebViewCookieStr()")
        // CookieManager returns the cookies as a "name=value; name2=value2" string, or null when
        // none are stored, which becomes an empty string here.
        val webCookies = cookieManager.getCookie("https://.jobsite.example")
        return webCookies ?: ""
    }

    fun getWebViewCookieValue(key: String): String? {
        DevLog.d("CookieController getWebViewCookieValue() $key")
        val webCookies = cookieManager.getCookie("https://.jobsite.example")
        if (webCookies != null) {
            val cookies = webCookies.split(";")
                .filter { it.trim().startsWith("$key=") }
                .map { v -> v.trim() }
            // Returns the first matching entry with every "key=" occurrence removed. For key "id",
            // " id=7" trims to "id=7" and yields "7".
            for (d in cookies) {
                return d.replace("$key=", "")
            }
        }
        return null
    }

    fun isAPIWEBSessionIdMatched(): Boolean {
        DevLog.d("CookieController isAPIWEBSessionIdMatched()")
        var isMatched = false
        val apiValue = getAPICookieValue("PHPSESSID")
        val webValue = getWebViewCookieValue("PHPSESSID")
        // Gives false when either side lacks PHPSESSID, including when both lack it.
        if (apiValue != null && webValue != null) {
            isMatched = apiValue == webValue
        }
        return isMatched
    }

    fun setWEBCookieValue(key: String, value: String) {
        DevLog.d("CookieController setWEBCookieValue() $key : $value")
        // SameSite=None and Secure are added only for PHPSESSID while the flag is set; every other
        // key gets HttpOnly alone.
        if (sameSiteSecureSession && key == "PHPSESSID") {
            cookieManager.setCookie(
                "https://.jobsite.example",
                "$key=" + value + "; Samesite=None; Secure; HttpOnly"
            )
        } else {
            cookieManager.setCookie("https://.jobsite.example", "$key=$value; HttpOnly")
        }
    }

    fun setWEBCookieValue(cookieLine: String) {
        DevLog.d("CookieController setWEBCookieValue() $cookieLine")
        cookieManager.setCookie("https://.jobsite.example", cookieLine)
    }

    fun getAPICookieValue(key: String): String? {
        DevLog.d("CookieController getAPICookieValue() $key")
        // The matched entry is not trimmed before "key=" is removed. So " PHPSESSID=abc" returns "
        // abc" with its leading space, unlike getWebViewCookieValue.
        val cookies = Preferences.keyCookieStore.split(";")
            .filter { it.trim().startsWith("$key=") }
        for (cookie in cookies) {
            return cookie.replace("$key=", "")
        }
        return null
    }

    fun setAPICookieValue(key: String, value: String?) {
        DevLog.d("CookieController setAPICookieValue() $key : $value")
        // Rebuilds the whole string, ending every non-blank entry with ';'. Each matching entry is
        // replaced, and the pair is appended when none matched. For example, "a=1;PCID=x;" with
        // PCID=y gives "a=1;PCID=y;", and a null value is stored as "PCID=null".
        val prefCookies = Preferences.keyCookieStore.split(";").toMutableList()
        var cookieHeaderValue = ""
        var isCookieSet = false
        for (i in prefCookies.indices) {
            if (prefCookies[i].trim().startsWith("$key=")) {
                prefCookies[i] = "$key=$value"
                isCookieSet = true
            }
            if (prefCookies[i].trim().isNotEmpty()) {
                cookieHeaderValue += prefCookies[i] + ";"
            }
        }
        if (!isCookieSet) {
            cookieHeaderValue += "$key=$value;"
        }
        Preferences.keyCookieStore = cookieHeaderValue
    }

    fun removeAPICookieValue(key: String) {
        DevLog.d("CookieController removeAPICookieValue() $key")
        // Blanks every entry whose trimmed text starts with "key=", then rewrites the rest, each
        // followed by ';'.
        val blankTarget = Preferences.keyCookieStore.split(";").toMutableList()
        var cookieHeaderValue = ""
        for (i in blankTarget.indices) {
            if (blankTarget[i].trim().startsWith("$key=")) {
                blankTarget[i] = ""
            }
            if (blankTarget[i].trim().isNotEmpty()) {
                cookieHeaderValue += blankTarget[i] + ";"
            }
        }
        Preferences.keyCookieStore = cookieHeaderValue
    }

    fun setBasicCookies() {
        DevLog.d("CookieController setBasicCookies()")
        setAPICookieValue("deviceToken", Preferences.getDeviceToken())
        setAPICookieValue("consumerKind", "brand")
        setAPICookieValue("PCID", Preferences.getPcid())

        // These two keys go only to the WebView, while the three above go only to the Preferences
        // string.
        setWEBCookieValue("appPackage", App.instance.packageName)
        setWEBCookieValue("appVersionCode", OsUtil.getVersionNoDot(App.instance).toString())
    }

    fun removeCookie() {
        DevLog.d("CookieController removeCookie()")
        // The Preferences string is cleared at once. WebView session cookies are removed
        // asynchronously, and the callback result is not acted on.
        Preferences.keyCookieStore = ""
        cookieManager.removeSessionCookies { v -> onSessionCookiesRemoved(v) }
    }

    private fun onSessionCookiesRemoved(result: Boolean?) {
    }

    fun removeAllWebCookies() {
        cookieManager.removeAllCookies { v -> onCookiesRemoved(v) }
    }

    private fun onCookiesRemoved(result: Boolean?) {
    }

    fun syncWebViewCookieToPref() {
        val storedCookies = StringBuilder()
        val cookieHeaderValue = getWebViewCookieStr()

        DevLog.d("CookieController syncWebViewCookieToPref() : $cookieHeaderValue")

        // Entries starting with path=, domain=, HttpOnly, expires=, Max-Age= or session_cookie=
        // are dropped. The rest are joined by ';' with no space and overwrite the Preferences
        // string rather than merging into it.
        val cookies: List<String> = cookieHeaderValue.split(";").map { it.trim() } // Split the header into individual cookies

        val filteredCookies = mutableListOf<String>()
        for (cookie in cookies) {
            DevLog.d("CookieController syncWebViewCookieToPref : $cookie")
            if (cookie.startsWith("path=").not() && cookie.startsWith("domain=")
                    .not() && cookie.startsWith("HttpOnly").not() && cookie.startsWith("expires=")
                    .not() && cookie.startsWith("Max-Age=").not() && cookie.startsWith("session_cookie=")
                    .not()
            ) {
                filteredCookies.add(cookie)
            }
        }

        for (cookie in filteredCookies) {
            if (storedCookies.isNotEmpty()) {
                storedCookies.append(";")
            }
            storedCookies.append(cookie)
        }

        DevLog.d("CookieController syncWebViewCookieToPref() >> sync : $storedCookies")
        Preferences.keyCookieStore = storedCookies.toString()
    }

    fun syncPrefCookieToWebView() {
        var cookieHeaderValue = ""
        // A trailing ';' in the stored string yields an empty last entry. The isNotBlank check
        // skips it for CookieManager, but it still adds a ';' to the logged string.
        val pref = Preferences.keyCookieStore.split(";")

        for (cookie in pref) {
            var product: String = cookie
            // Each entry is set on its own, so these attributes apply only to the PHPSESSID entry.
            if (product?.startsWith("PHPSESSID") == true) {
                if (sameSiteSecureSession) {
                    product += "; HttpOnly; Secure; Samesite=None"
                } else {
                    product += "; HttpOnly"
                }
            }
            if (product.isNotBlank()) {
                // Each entry is set separately, so only keys present in Preferences are
                // overwritten, and other WebView cookies remain.
                cookieManager.setCookie("https://.jobsite.example", product)
            }
            if (cookieHeaderValue.isNotEmpty()) {
                cookieHeaderValue += ";"
            }
            cookieHeaderValue += product
        }

        DevLog.d("CookieController syncPrefCookieToWebView() : $cookieHeaderValue")
    }

    fun flush() {
        DevLog.d("CookieController flush()")
        cookieManager.flush()
    }

    /**
     * Affects only later writes; cookies already stored keep their attributes until they are
     * rewritten.
     */
    fun useSameSiteSecureSession(boolean: Boolean) {
        DevLog.d("CookieController useSameSiteSecureSession() : $boolean")
        sameSiteSecureSession = boolean
    }
}
