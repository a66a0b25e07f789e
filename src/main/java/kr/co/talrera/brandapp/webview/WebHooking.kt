/*
 * Holds two fixed lookup tables that map URL fragments to WebHookingType: one keyed by appmode
 * query strings and one keyed by URL schemes.
 */
package kr.co.talrera.brandapp.webview

import java.util.HashMap

object WebHooking {
    /**
     * URL에 포함된 키워드에 따라 WebView에서 처리할 동작 유형
     */
    enum class WebHookingType {
        NEED_LOGIN,
        NEED_LOGIN_P,
        NEED_LOGIN_C,
        OUTLINK,
        SLIDE_WEBVIEW,
        ACTION_VIEW,

        ACTION_SENDTO,
        ACTION_DIAL,
        ACTION_SEND,
        KAKAOLINK,
        INTENT,
        ISPMOBILE
    }

    /**
     * "appmode=need_login" is a prefix of the _p and _c keys, so a URL containing need_login_p
     * also contains need_login, and a substring lookup matches both.
     */
    private val paramContainMap = HashMap<String, WebHookingType>().apply {
        put("appmode=need_login", WebHookingType.NEED_LOGIN)
        put("appmode=need_login_p", WebHookingType.NEED_LOGIN_P)
        put("appmode=need_login_c", WebHookingType.NEED_LOGIN_C)
        put("appmode=outlink", WebHookingType.OUTLINK)
        put("appmode=slide_webview", WebHookingType.SLIDE_WEBVIEW)
        put("appmode=youtube", WebHookingType.ACTION_VIEW)
    }

    /**
     * Returns the backing HashMap itself, typed as a read-only Map, without copying it.
     */
    val PARAM_CONTAIN_MAP: Map<String, WebHookingType> get() = paramContainMap


    /**
     * The keys have no colon, so "tel" is the key for tel: links.
     */
    private val urlStartsWithMap = HashMap<String, WebHookingType>().apply {
        put("sms", WebHookingType.ACTION_SENDTO)
        put("tel", WebHookingType.ACTION_DIAL)
        put("mailto", WebHookingType.ACTION_SEND)
        put("kakaolink", WebHookingType.KAKAOLINK)
        put("intent", WebHookingType.INTENT)
        put("ispmobile", WebHookingType.ISPMOBILE)
    }

    val URL_STARTS_WITH_MAP: Map<String, WebHookingType> get() = urlStartsWithMap

}
