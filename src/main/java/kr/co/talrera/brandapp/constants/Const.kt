/*
 * Builds the app's web addresses in two sets. Instance getters join the currently selected
 * subdomain with one fixed domain. Companion constants are pinned to the default host for code
 * without a Const instance. Every instance getter reads PrefDefault again on each access, so a
 * change of server takes effect without rebuilding this object.
 */
package kr.co.talrera.brandapp.constants

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst

/**
 * 웹 URL 상수: 인스턴스 값은 현재 선택된 서버(PrefDefault)를 따른다.
 */
class Const(private val prefDefault: PrefDefault) {

    val WEB_SERVER_SUBDOMAIN: String get() = prefDefault.currentWebServer
    val API_SERVER_SUBDOMAIN: String get() = prefDefault.currentApiServer

    val WEB_BASE_URL: String get() = "https://$WEB_SERVER_SUBDOMAIN$DOMAIN"
    val WEB_HOME: String get() = WEB_BASE_URL
    val WEB_MENTORING_BASE_URL: String get() = "https://${prefDefault.currentMentoringWebServer}$DOMAIN"
    val WEB_FOSTINY_BASE_URL: String get() = "https://${prefDefault.currentFostinyWebServer}$DOMAIN"

    val URL_MOBILE_MAIN: String get() = WEB_BASE_URL
    /**
     * Inside the class, the instance WEB_BASE_URL shadows the companion constant of the same name,
     * so these paths follow the selected server rather than the default host.
     */
    val URL_MOBILE_MAIN_COMPANY: String get() = WEB_BASE_URL + PATH_MAIN_COMPANY
    val URL_MOBILE_REGIST_PERSON: String get() = "$WEB_BASE_URL/join"
    val URL_MOBILE_REGIST_COMPANY: String get() = "$WEB_BASE_URL/join/company"
    val URL_MOBILE_FIND_ID: String get() = "$WEB_BASE_URL/member/find-id"
    val URL_MOBILE_FIND_PW: String get() = "$WEB_BASE_URL/member/find-pw"
    val URL_MOBILE_FIND_COMPANY_ID: String get() = "$WEB_BASE_URL/member/find-id?type=company"
    val URL_MOBILE_FIND_COMPANY_PW: String get() = "$WEB_BASE_URL/member/find-pw?type=company"
    val URL_PUSH_BRIDGE: String get() = "$WEB_BASE_URL/push-bridge/"

    companion object {
        private const val DOMAIN = ".jobportal.example"
        private const val PATH_MAIN_COMPANY = "/company"

        // 기본(운영) 서버 기준 값
        const val WEB_BASE_URL = "https://brandapp-m$DOMAIN"
        /**
         * These are compile-time constants inlined at each use site, so they never follow the
         * PrefDefault selection.
         */
        const val WEB_HOME = WEB_BASE_URL
        const val URL_MOBILE_MAIN = WEB_BASE_URL
        const val URL_MOBILE_MAIN_COMPANY = WEB_BASE_URL + PATH_MAIN_COMPANY
        /**
         * Mentoring links here use the fixed mentor-match host, not currentMentoringWebServer.
         */
        const val URL_MENTORING_FINISHED = "https://mentor-match$DOMAIN" + FrameworkConst.URL_MENTORING_FINISHED
        const val URL_MENTORING_REVIEW = "https://mentor-match$DOMAIN" + FrameworkConst.URL_MENTORING_REVIEW
        const val URL_MENTORING_MY = "https://mentor-match$DOMAIN" + FrameworkConst.URL_MENTORING_MY
        const val URL_PUSH_SETTING = WEB_BASE_URL + FrameworkConst.URL_PUSH_SETTING
        /**
         * These two are paths only, with no host, so a caller must prepend a base URL.
         */
        const val URL_RESUME_SUGGEST_PROPOSAL = "/member/suggest/proposal"
        const val URL_RECOMMEND_FOR_ME_MODIFY = "/recommend/for-me/modify"
        const val API_RESUME_PHOTO_UPLOAD = WEB_BASE_URL + FrameworkConst.API_RESUME_PHOTO_UPLOAD
        const val API_PROFILE_PHOTO_UPLOAD = WEB_BASE_URL + FrameworkConst.API_PROFILE_PHOTO_UPLOAD
        val EMOJI_FILTER = FrameworkConst.EMOJI_FILTER
    }
}
