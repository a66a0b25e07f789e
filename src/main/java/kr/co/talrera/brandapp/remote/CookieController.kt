/*
 * Keeps two cookie stores in step: a preference string of "name=value;" entries that the API
 * interceptors read and write, and the WebView CookieManager for one fixed site URL. The API
 * setters and removers edit the preference string by splitting it on ";" and rebuilding it. The
 * WEB setters write to CookieManager, and the two sync methods copy cookies between the stores in
 * either direction. The sameSiteSecureSession flag changes only the attributes given to PHPSESSID,
 * and only for cookies written after it is set.
 */
package kr.co.talrera.brandapp.remote

import android.content.Context
import android.webkit.CookieManager

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.libraries.framework.extensions.getVersionNoDot
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class CookieController @Inject constructor(
    val context: Context
) {
    // ############ PREFERENCE MANAGEMENT ##############################################################
    private val prefDefaultLazy = lazy { context.getPrefDefault() }
    private val prefDefault: PrefDefault
        get() = prefDefaultLazy.value

    // ############ COOKIE MANAGEMENT ##################################################################
    private val cookieManager : CookieManager = CookieManager.getInstance()
    fun flush(){
        DevLog.d("CookieController flush()")
        cookieManager.flush()
    }
    /**
     * Matches an entry only when the key is followed directly by "=", so asking for "PHP" does not
     * match "PHPSESSID=...". It returns the first match, or null when none exists.
     */
    fun getAPICookieValue(key: String) : String?{
        DevLog.d("CookieController getAPICookieValue() $key")
        val cookies = prefDefault.keyCookieStore.split(";")
        val value = cookies.filter { it.trim().startsWith("${key}=") }
        return if(value.isNotEmpty()) value.first().replace("${key}=","") else null
    }
    fun getWebViewCookieStr() : String{
        DevLog.d("CookieController getWebViewCookieStr()")
        return cookieManager.getCookie("https://.recruit.example") ?: ""
    }
    /**
     * Unlike the preference lookup, each entry is trimmed before "key=" is stripped, because
     * CookieManager separates cookies with "; ".
     */
    fun getWebViewCookieValue(key: String) : String?{
        DevLog.d("CookieController getWebViewCookieValue() $key")
        cookieManager.getCookie("https://.recruit.example")?.let { cookieStr ->
            val value = cookieStr.split(";").filter { it.trim().startsWith("${key}=") }.map { it.trim() }
            return if(value.isNotEmpty()) value.first().replace("${key}=","") else null
        } ?: return null
    }
    /**
     * Returns false when either side has no PHPSESSID; it is true only when both exist and are
     * equal.
     */
    fun isAPIWEBSessionIdMatched() : Boolean{
        DevLog.d("CookieController isAPIWEBSessionIdMatched()")
        getAPICookieValue("PHPSESSID")?.let { apiSID ->
            getWebViewCookieValue("PHPSESSID")?.let { wvSID ->
                return if(apiSID.equals(wvSID)) true else false
            } ?: return false
        } ?: return false
    }
    /**
     * Every entry for the key is dropped, along with any blank pieces. Example: "a=1;b=2;" with
     * key b becomes "a=1;".
     */
    fun removeAPICookieValue(key: String){
        DevLog.d("CookieController removeAPICookieValue() $key")
        val cookies = prefDefault.keyCookieStore.split(";").toMutableList()
        var cookieStr = ""
        for(i in 0 until cookies.size){
            if(cookies[i].trim().startsWith("${key}=")) cookies[i] = ""
            if(cookies[i].trim().isNotEmpty()) cookieStr += cookies[i] + ";"
        }

        prefDefault.keyCookieStore = cookieStr
    }
    fun removeAllWebCookies(){
        cookieManager.removeAllCookies { }
    }
    /**
     * Clears the whole preference store, but only session cookies in the WebView; persistent
     * WebView cookies remain.
     */
    fun removeCookie() {
        DevLog.d("CookieController removeCookie()")
        prefDefault.keyCookieStore = ""
        cookieManager.removeSessionCookies { }
    }
    /**
     * Replaces every entry for the key in place, or appends one if none exists; blank pieces are
     * dropped and each kept entry ends with ";". Example: "a=1;b=2;" with b=3 gives "a=1;b=3;",
     * and with c=4 gives "a=1;b=2;c=4;". A null value is written as the text null.
     */
    fun setAPICookieValue(key: String, value: String?){
        DevLog.d("CookieController setAPICookieValue() $key : $value")
        val cookies = prefDefault.keyCookieStore.split(";").toMutableList()
        var value_set: Boolean = false
        var cookieStr = ""
        for(i in 0 until cookies.size){
            if(cookies[i].trim().startsWith("${key}=")){
                cookies[i] = "${key}=${value}"
                value_set = true
            }
            if(cookies[i].trim().isNotEmpty()) cookieStr += cookies[i] + ";"
        }
        if(!value_set) cookieStr = cookieStr + "${key}=${value};"

        prefDefault.keyCookieStore = cookieStr
    }
    /**
     * The three API entries match the ones AddCookiesInterceptor refreshes before each request;
     * the two app entries go only to the WebView.
     */
    fun setBasicCookies(){
        DevLog.d("CookieController setBasicCookies()")
        setAPICookieValue("deviceToken", prefDefault.deviceToken)
        setAPICookieValue("consumerKind", "brand")
        setAPICookieValue("PCID", prefDefault.pcid)
        setWEBCookieValue("appPackage", context.packageName)
        setWEBCookieValue("appVersionCode", context.getVersionNoDot().toString())
    }
    private var sameSiteSecureSession = false
    fun setWEBCookieValue(key: String, value: String){
        DevLog.d("CookieController setWEBCookieValue() $key : $value")
        if(sameSiteSecureSession && key=="PHPSESSID"){
            cookieManager.setCookie("https://.recruit.example", "${key}=${value}; Samesite=None; Secure; HttpOnly")
        } else{
            cookieManager.setCookie("https://.recruit.example", "${key}=${value}; HttpOnly")
        }
    }
    /**
     * Passes a whole Set-Cookie line through unchanged, attributes included, which is how response
     * headers are copied in.
     */
    fun setWEBCookieValue(cookieLine : String){
        DevLog.d("CookieController setWEBCookieValue() $cookieLine")
        cookieManager.setCookie("https://.recruit.example", cookieLine)
    }
    fun setWebCookieNoHttpOnlyOptions(key: String, value: String){
        DevLog.d("CookieController setWebCookieNoHttpOnlyOptions() $key : $value" )
        cookieManager.setCookie("https://.recruit.example", "${key}=${value};")
    }
    /**
     * The builder only collects text for the log; the WebView is written entry by entry.
     */
    fun syncPrefCookieToWebView(){
        val cookieLine = prefDefault.keyCookieStore
        val cookieStr = StringBuilder()
        cookieLine.split(";").forEach{
            var itS = it
            if(itS.startsWith("PHPSESSID")){
                itS = if (sameSiteSecureSession) {
                    "$itS; HttpOnly; Secure; Samesite=None"
                } else {
                    "$itS; HttpOnly"
                }
            }
            if(cookieStr.isNotEmpty()) cookieStr.append(";")
            cookieStr.append(itS)
            // Each cookie goes in its own setCookie call, since text after the first ";" is
            // treated as attributes rather than as further cookies.
            if(itS.trim().isNotEmpty()) cookieManager.setCookie("https://.recruit.example", itS)
        }
        DevLog.d("CookieController syncPrefCookieToWebView() : ${cookieStr}")
    }
    /**
     * Overwrites the preference store with the WebView's cookies. Example: "PHPSESSID=x; UID=5" is
     * stored as "PHPSESSID=x;UID=5". Entries kept only in preferences, such as deviceToken, are
     * lost until they are set again.
     */
    fun syncWebViewCookieToPref(){
        val cookieStr = StringBuilder()
        val webViewCookieStr = getWebViewCookieStr()
        DevLog.d("CookieController syncWebViewCookieToPref() : $webViewCookieStr")
        webViewCookieStr.split(";").map { it.trim() }.let{webViewcooies ->
            var arrCookie = ArrayList<String>()
            webViewcooies.forEach {
                DevLog.d("CookieController syncWebViewCookieToPref : $it")
                // Drops pieces that look like cookie attributes, as well as the session_cookie
                // entry, so that only name=value cookies reach the API store.
                if(!(it.startsWith("path=")
                    || it.startsWith("domain=") || it.startsWith("HttpOnly")
                    || it.startsWith("expires=") || it.startsWith("Max-Age=")
                    || it.startsWith("session_cookie="))) {
                        arrCookie.add(it)
                }
            }
            arrCookie.forEach{
                if(cookieStr.isNotEmpty()) cookieStr.append(";")
                cookieStr.append(it)
            }

        }
        DevLog.d("CookieController syncWebViewCookieToPref() >> sync : $cookieStr")
        prefDefault.keyCookieStore = cookieStr.toString()
    }
    /**
     * Affects later PHPSESSID writes only; cookies already in the WebView keep their attributes.
     */
    fun useSameSiteSecureSession(flag: Boolean){
        DevLog.d("CookieController useSameSiteSecureSession() : $flag")
        sameSiteSecureSession = flag
    }
}
