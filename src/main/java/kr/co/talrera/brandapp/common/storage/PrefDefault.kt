/*
 * Keeps the app's saved settings as typed properties, each tied to one fixed key in the injected
 * Storage. Every read goes to storage and every write is stored at once; nothing is cached in this
 * object. Getters return a default when a key is missing, and the access token and device token
 * setters stamp a change time before writing the new value. Lists and responses are kept as Gson
 * JSON under keys that hold the marker EMPTY when cleared, and any failed parse falls back to an
 * empty object. Whether an event shows is worked out from the current event URL, a remembered URL
 * and a stored do-not-show day.
 */
package kr.co.talrera.brandapp.common.storage

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kr.co.talrera.brandapp.libraries.framework.common.storage.Storage
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import kr.co.talrera.brandapp.models.remote.response.mentoring.UserTokenResponseModel
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.KeywordModel

/**
 * 환경 설정(고유) 클래스
 */
@Suppress("unused")
class PrefDefault(
    private val storage: Storage,
    private val context: Context
) {

    /**
     * Every read logs through DevLog, so the comparison in the setter below also writes a log
     * line.
     */
    var accessToken: String
        get() = (storage.getString("key_access_token", "") ?: "").also {
            DevLog.d("Preferences getAccessToken()")
        }
        set(receivedAccessToken) {
            DevLog.d("setAccessToken()")
            // This compares against the value still in storage, so it must run before the put
            // below. The time is stamped when no time was ever recorded or the token really
            // changes; storing the same token again keeps the old time.
            if (accessTokenChangedDt == "" || accessToken != receivedAccessToken) {
                accessTokenChangedDt =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date().time)
            }
            storage.putString("key_access_token", receivedAccessToken)

            DevLog.d("저장된 accessToken")
        }

    /**
     * Within this class only the accessToken setter writes it. It holds an empty string until the
     * first token is stored, and that setter treats the empty string as never stamped.
     */
    var accessTokenChangedDt: String
    /**
     * AccessToken 가 바뀐 시각(yyyy-MM-dd HH:mm:ss.SSS)
     */
        get() = storage.getString("key_access_token_changed_dt", "") ?: ""
        set(str) = storage.putString("key_access_token_changed_dt", str)

    var adid: String
    /**
     * 광고 식별 ID
     */
        get() = storage.getString("key_adid", "") ?: ""
        set(name) = storage.putString("key_adid", name)

    /**
     * Kept under a different key from widgetAnalyticsSendDt, so the two send times never overwrite
     * each other.
     */
    var analyticsSendDt: String
        get() = storage.getString("key_analytics_send_dt", "") ?: ""
        set(str) = storage.putString("key_analytics_send_dt", str)

    /**
     * Stored as one string of server names separated by ;; with no trailing separator. The default
     * of currentApiServer is its first entry.
     */
    var apiList: String
    /**
     * 앱 API Server List
     */
        get() = storage.getString("key_api_list", "sapp2;;sapp2.dev2;;sapp2-mt.dev2;;sapp2.stg2;;sapp2-mt.stg2")!!
        set(key) = storage.putString("key_api_list", key)

    /**
     * Reads 0 when nothing has been stored under the key.
     */
    var appVersionNoDot: Int
    /**
     * 현재사용중인 앱 버전 no
     */
        get() = storage.getInt("key_app_version_code", 0)
        set(v) = storage.putInt("key_app_version_code", v)

    var autoLogin: Boolean
    /**
     * 자동 로그인 여부
     */
        get() = storage.getBoolean("key_auto_login", false)
        set(auto) = storage.putBoolean("key_auto_login", auto)

    /**
     * Falls back to the same default both when the key is missing and when storage returns null,
     * as most string getters here do.
     */
    var basePersonCompanyImageServer: String
    /**
     * Person Image(?) base url
     */
        get() = storage.getString("basePersonCompanyImageServer", "https://pds.company.example")
            ?: "https://pds.company.example"
        set(baseServer) = storage.putString("basePersonCompanyImageServer", baseServer)

    var baseProfileImageServer: String
    /**
     * Profile Image base url
     */
        get() = storage.getString("baseProfileImageServer", "https://www.company-image.example")
            ?: "https://www.company-image.example"
        set(baseServer) = storage.putString("baseProfileImageServer", baseServer)

    var baseTalreraWebUrl: String
    /**
     * 모바일 웹 Base Url
     */
        get() = storage.getString("baseTalreraWebUrl", "https://m.company.example") ?: "https://m.company.example"
        set(url) = storage.putString("baseTalreraWebUrl", url)

    // 쿠키 저장 값
    var keyCookieStore: String
        get() = storage.getString("KEY_COOKIE_STORE", "")
        set(value) = storage.putString("KEY_COOKIE_STORE", value)

    var calendarRecentData: String
    /**
     * Mentoring Calendar Data 최신 리스트
     */
        get() = storage.getString("key_calendar_data_recent", "") ?: ""
        set(str) = storage.putString("key_calendar_data_recent", str)

    var calendarTodayData: String
    /**
     * Mentoring Calendar Data Today 리스트
     */
        get() = storage.getString("key_calendar_today_data", "") ?: ""
        set(str) = storage.putString("key_calendar_today_data", str)

    /**
     * Entries are separated by ;; and the list ends with the separator, unlike the defaults of
     * apiList and webList.
     */
    var chatList: String
    /**
     * Chat Server List
     */
    get() = storage.getString(
        "key_chat_list",
        "wss://couple-chat-dev.company.example;;wss://couple-chat-stg.company.example;;wss://couple-chat.company.example;;"
    )!!
        set(key) = storage.putString("key_chat_list", key)

    /**
     * Defaults to the first entry in the default of apiList, so an untouched install selects that
     * server name.
     */
    var currentApiServer: String
    /**
     * 서버 Name(Iden)
     */
    get() = storage.getString("key_current_server", "sapp2") ?: "sapp2"
        set(key) = storage.putString("key_current_server", key)

    /**
     * Holds a full socket URL, while chatList holds the choices; nothing in this class keeps the
     * two in step.
     */
    var currentChatServer: String
    /**
     * 채팅 서버 base url
     */
        get() = storage.getString("key_base_chat_server", "wss://couple-chat.company.example")
            ?: "wss://couple-chat.company.example"
        set(value) = storage.putString("key_base_chat_server", value)

    var currentFostinyWebServer: String
    /**
     * 현재 포스티니 운영중인 서버
     */
        get() = storage.getString("key_current_fostiny_web_server", "fostiny") ?: "mentor-match"
        set(key) = storage.putString("key_current_fostiny_web_server", key)

    /**
     * The default matches the first entry in the default of webMentoringList.
     */
    var currentMentoringWebServer: String
    /**
     * 멘토링 current web server
     */
        get() = storage.getString("key_current_mentoring_web_server", "mentor-match") ?: "mentor-match"
        set(key) = storage.putString("key_current_mentoring_web_server", key)

    /**
     * The default LIVE is one of the two entries in the default of notiList.
     */
    var currentNotificationMode: String
    /**
     * 알림 전송 모드(개발-qa용)
     */
    get() = storage.getString("key_notification_mode", "LIVE") ?: "LIVE"
        set(value) = storage.putString("key_notification_mode", value)

    /**
     * URL_MOBILE_MAIN is rebuilt from this value on every read. The default is the first entry of
     * webList.
     */
    var currentWebServer: String
    /**
     * 서버 Host Name
     */
    get() = storage.getString("key_current_web_server", "brandapp-m") ?: "brandapp-m"
        set(key) = storage.putString("key_current_web_server", key)

    /**
     * Reads 0 until first stored. The setter only stores the given count, so callers must read,
     * add and write it back themselves.
     */
    var detailViewCount: Int
    /**
     * 조회 건수
     */
        get() = storage.getInt("key_detail_view_count", 0)
        set(count) = storage.putInt("key_detail_view_count", count)

    var deviceID: String
    /**
     * 디바이스 해시 아이디
     */
        get() = storage.getString("key_device_hash_id", "")
        set(value) = storage.putString("key_device_hash_id", value)

    /**
     * Kotlin evaluates the default argument on every read, so DeviceIdGenerator.getHashId runs
     * even when a token is already stored. With no token the result is NotDeviceToken_ followed by
     * that id.
     */
    var deviceToken: String
    /**
     * fcm token
     */
        get() = storage.getString("key_fcm_instance_id", "NotDeviceToken_${DeviceIdGenerator.getHashId(context, this)}")
        set(token) {
            // Reading deviceToken here can return the NotDeviceToken_ default, so the first real
            // token differs from it and stamps deviceTokenChangedDt.
            if (deviceToken != token) {
                deviceTokenChangedDt =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date().time)
            }
            // This is stored after the comparison. If the two steps were reversed, the check would
            // always see the new token and never stamp the time.
            storage.putString("key_fcm_instance_id", token)
        }

    /**
     * Within this class only the deviceToken setter writes it.
     */
    var deviceTokenChangedDt: String
    /**
     * 토큰 변경 시각(yyyy-MM-dd HH:mm:ss.SSS)
     */
        get() = storage.getString("key_device_token_changed_dt", "") ?: ""
        set(str) = storage.putString("key_device_token_changed_dt", str)

    var doNotShowVersion: String
    /**
     * 앱업데이트 다이얼로그 버전 보지 않기
     */
        get() = storage.getString("key_do_not_show_version", "0") ?: "0"
        set(value) = storage.putString("key_do_not_show_version", value)

    /**
     * isEventShowable compares this with eventLatest. Changing it makes the next check show the
     * event no matter what not-show date is stored.
     */
    var eventUrl: String
    /**
     * 이벤트 URL
     */
        get() = storage.getString("key_event_url", "") ?: ""
        set(url) = storage.putString("key_event_url", url)

    /**
     * Private and used only by isEventShowable, which copies eventUrl here to remember which event
     * URL the stored not-show date belongs to.
     */
    private var eventLatest: String
    /**
     * 최신 이벤트 URL
     */
        get() = storage.getString("key_event_latest", "") ?: ""
        set(url) = storage.putString("key_event_latest", url)

    var fingerprintSetting: Boolean
    /**
     * 홈의 지문 설정 여부
     */
        get() = storage.getBoolean("key_fingerprint_setting", false)
        set(key) = storage.putBoolean("key_fingerprint_setting", key)

    var hasAgreedPush: Boolean
    /**
     * 푸시 사용 여부(동의)
     */
        get() = storage.getBoolean("key_has_agreed_push", false)
        set(value) = storage.putBoolean("key_has_agreed_push", value)

    var initialQuickLinkHeight: Int
    /**
     * 위젯 퀵링크 초기 높이
     */
        get() = storage.getInt("key_widget_quick_height", 0)
        set(v) = storage.putInt("key_widget_quick_height", v)

    var introImageUrl: String
    /**
     * 인트로 이미지 Url
     */
        get() = storage.getString("key_intro_image_url", "") ?: ""
        set(url) = storage.putString("key_intro_image_url", url)

    /**
     * The key says mentoring while the property says janus; both name the one value that
     * mentoringSaveNewAccessToken writes.
     */
    var janusAccessToken: String
    /**
     * janus jwt token
     */
        get() = storage.getString("key_mentoring_access_token", "") ?: ""
        set(mentoringAccessToken) = storage.putString("key_mentoring_access_token", mentoringAccessToken)

    /**
     * With nothing stored, the default is the current time at the moment of reading, while
     * messengerTokenExpireTime falls back to -1. mentoringSaveNewAccessToken sets this one hour
     * ahead.
     */
    var janusAccessTokenExpireTime: Long
    /**
     * janus jwt token expire time
     */
        get() = storage.getLong("key_mentoring_token_expire_time", System.currentTimeMillis())
        set(accessTokenExpireTime) = storage.putLong("key_mentoring_token_expire_time", accessTokenExpireTime)

    var janusSecretKey: String
    /**
     * janus jwt token Secret Key
     */
        get() = storage.getString("key_mentoring_secret_key", "") ?: ""
        set(secretKey) = storage.putString("key_mentoring_secret_key", secretKey)

    /**
     * The setter stores the given string unchanged; this class does not transform it.
     */
    var keyEncryptLockPassword: String
        get() = storage.getString("key_enc_lock_password", "") ?: ""
        set(password) = storage.putString("key_enc_lock_password", password)

    var keyFirstRequestedFcmId: Boolean
    /**
     * 최초 Fcm Device Token 신청 여부
     */
        get() = storage.getBoolean("key_first_request_fcm_id", false)
        set(value) = storage.putBoolean("key_first_request_fcm_id", value)

    var keyLockPassword: String
    /**
     * 비밀번호
     */
        get() = storage.getString("key_lock_password", "") ?: ""
        set(password) = storage.putString("key_lock_password", password)

    var keyPinlockActivityRuned: Boolean
    /**
     * 핀락 액티비티 실행 여부
     */
        get() = storage.getBoolean("key_pinlock_activity_runed", false)
        set(key) = storage.putBoolean("key_pinlock_activity_runed", key)

    /**
     * Rebuilt from storage on every read, so each access parses the JSON again and returns a new
     * list.
     */
    val keywordListData: List<KeywordModel>
    /**
     * 검색 키워드 정보
     */
        get() {
            val gson = Gson()
            // EMPTY marks "no data" and is checked before any parsing.
            val json = storage.getString("key_messenger_search_keyword_data", "EMPTY")
            return if (json == "EMPTY") {
                // Returns an empty list, never null, so callers can iterate without a null check.
                arrayListOf<KeywordModel>().toList()
            } else {
                try {
                    val type = object : TypeToken<List<KeywordModel>>() {}.type
                    // Gson returns null for blank input or a literal null. The !! then throws, and
                    // the catch below turns that into an empty list as well.
                    gson.fromJson<List<KeywordModel>>(json, type)!!
                } catch (e: Exception) {
                    arrayListOf<KeywordModel>().toList()
                }
            }
        }

    /**
     * Serializes the whole list with Gson and overwrites the earlier value. An empty list is
     * stored as [] and reads back empty through the parse path, not the EMPTY marker.
     */
    fun saveKeywordListData(response: List<KeywordModel>) {
        // Any failure is dropped, which leaves the earlier stored value in place.
        try {
            val gson = Gson()
            val json2 = gson.toJson(response)
            storage.putString("key_messenger_search_keyword_data", json2)
        } catch (e: Exception) {
            /* Ignore */
        }
    }


    var lastLoginProvider: String
    /**
     * 마지막 (정상로그인) 소셜 계정 제공업체
     */
        get() = storage.getString("key_last_login_provider", "") ?: ""
        set(str) = storage.putString("key_last_login_provider", str)

    var lockSetting: Boolean
    /**
     * 비밀번호 설정 여부
     */
        get() = storage.getBoolean("key_lock_setting", false)
        set(key) = storage.putBoolean("key_lock_setting", key)

    /**
     * Uses the KEY_LOGIN constant from the companion object instead of an inline key string.
     */
    var login: Boolean
    /**
     * 로그인 여부
     */
        get() = storage.getBoolean(KEY_LOGIN, false)
        set(login) = storage.putBoolean(KEY_LOGIN, login)

    var loginAccount: String
    /**
     * 마지막 로그인 계정(이메일 혹은 사번)
     */
    get() = storage.getString("key_login_account", "") ?: ""
        set(str) = storage.putString("key_login_account", str)

    var isLoginActivityCreated: Boolean
    /**
     * 로그인 액티비티 생성 여부
     */
        get() = storage.getBoolean("key_login_activity_created", false)
        set(bool) = storage.putBoolean("key_login_activity_created", bool)

    var loginProvider: String
    /**
     * 최종 로그인 요청 소셜 계정 제공업체
     */
        get() = storage.getString("key_login_provider", "") ?: ""
        set(str) = storage.putString("key_login_provider", str)

    /**
     * The default is unknown rather than the empty string most string settings use, so an unset
     * type reads as unknown.
     */
    var loginType: String
    /**
     * 마지막 로그인 유형(sms, password, fingerprint..)
     */
        get() = storage.getString("key_login_type", "unknown") ?: "unknown"
        set(str) = storage.putString("key_login_type", str)

    var memIdx: String
        get() = storage.getString("key_mem_idx", "") ?: ""
        set(name) = storage.putString("key_mem_idx", name)

    var mentoringBaseServer: String
    /**
     * 멘토링 API서버 URL
     */
        get() = storage.getString("key_mentoring_base_server", "https://livein-session.company.example")
            ?: "https://livein-session.company.example"
        set(baseServer) = storage.putString("key_mentoring_base_server", baseServer)

    var mentoringCheckTooltips: Boolean
    /**
     * 신규 용어 tooltip 체크 여부
     */
        get() = storage.getBoolean("key_mentoring_check_tooltip", false)
        set(value) = storage.putBoolean("key_mentoring_check_tooltip", value)

    var messengerToken: String
    /**
     * messenger jwt token
     */
        get() = storage.getString("messengerToken", "") ?: ""
        set(value) = storage.putString("messengerToken", value)

    /**
     * Reads -1 when nothing is stored, unlike the current-time default of
     * janusAccessTokenExpireTime.
     */
    var messengerTokenExpireTime: Long
    /**
     * messenger jwt token expire time
     */
        get() = storage.getLong("messengerTokenExpireTime", -1L)
        set(value) = storage.putLong("messengerTokenExpireTime", value)

    /**
     * Reads 0 when no chat entry has been requested.
     */
    var mentoringCheckEnterChatIdx: Long
    /**
     * 멘토링(수동입장 모드인 경우) 입장신청한 chatIdx
     */
        get() {
            return storage.getLong("key_mentoring_check_enter_chatidx", 0L)
        }
        set(v) = storage.putLong("key_mentoring_check_enter_chatidx", v)


    /**
     * Kept as a Long, not as text like the token change times; reads 0 when nothing was ever
     * deleted.
     */
    var notiLastDeleteDate: Long
    /**
     * 알림함 삭제 날짜 기록
     */
        get() = storage.getLong("key_noticenter_last_delete_date", 0L)
        set(value) = storage.putLong("key_noticenter_last_delete_date", value)

    /**
     * Two entries, DEV and LIVE, separated by ;; with a trailing separator.
     */
    var notiList: String
    /**
     * Noti Server List
     */
        get() = storage.getString("key_noti_list", "DEV;;LIVE;;")!!
        set(key) = storage.putString("key_noti_list", key)

    var notificationChannelCreated: Boolean
        get() = storage.getBoolean("key_notification_channel_created", false)
        set(bool) = storage.putBoolean("key_notification_channel_created", bool)

    var pcid: String
    /**
     * PCID
     */
        get() = storage.getString("key_pcid", "") ?: ""
        set(pcid) = storage.putString("key_pcid", pcid)

    var permissionCheckView: Boolean
    /**
     * 권한 설정 여부
     */
        get() = storage.getBoolean("key_permission_check_view_231", false)
        set(key) = storage.putBoolean("key_permission_check_view_231", key)

    /**
     * Reads 0 when no review was ever requested.
     */
    var reviewRequestedTime: Long
    /**
     * 마지막 리뷰 진행 요청한 시간
     */
    get() = storage.getLong("key_review_requested_time", 0L)
        set(v) = storage.putLong("key_review_requested_time", v)

    /**
     * One of two boolean settings here that default to true; the other is
     * useFingerprintToAuthenticateKey.
     */
    var sentryUserYn: Boolean
    /**
     * 센트리 사용 유무(기본: true)
     */
        get() = storage.getBoolean("key_sentry_use_yn", true)
        set(key) = storage.putBoolean("key_sentry_use_yn", key)

    var serverCheckMessage: String
    /**
     * 서버 점검 메세지
     */
        get() = storage.getString("key_server_check_message", "") ?: ""
        set(str) = storage.putString("key_server_check_message", str)

    
    var showNetworkErrorLog: Boolean
    /**
     * 통신 에러 로그 여부
     */
        get() = storage.getBoolean("key_show_network_error", false)
        set(key) = storage.putBoolean("key_show_network_error", key)

    var showUrl: Boolean
    /**
     * 앱 URL 화면 상단 표출
     */
    get() = storage.getBoolean("key_show_url", false)
        set(key) = storage.putBoolean("key_show_url", key)

    var sriSlackToken: String
    /**
     * 슬랙 API 토큰 값
     */
    get() = storage.getString("key_slack_token", "")
        set(key) = storage.putString("key_slack_token", key)

    var storeAppVersion: String
    /**
     * 스토어(앱스토어, 플레이스토어)에서 업로드 되어 있는 최신 버전
     */
        get() = storage.getString("key_store_app_version", "") ?: ""
        set(str) = storage.putString("key_store_app_version", str)

    var telegramVocChatId: String
    /**
     * telegram - voc 봇 Chat id
     */
        get() = storage.getString("key_telegram_voc_bot_chat_id", "YOUR_TELEGRAM_CHAT_ID") ?: "YOUR_TELEGRAM_CHAT_ID"
        set(key) = storage.putString("key_telegram_voc_bot_chat_id", key)

    var updateVersion: String
    /**
     * 앱 서버에서 전용 체크 최고 버전
     */
        get() = storage.getString("key_update_version", "") ?: ""
        set(version) = storage.putString("key_update_version", version)

    var useFingerprintToAuthenticateKey: Boolean
    /**
     * 생체 인증 사용 여부
     */
        get() = storage.getBoolean("use_fingerprint_to_authenticate_key", true)
        set(key) = storage.putBoolean("use_fingerprint_to_authenticate_key", key)

    var isUseIA: Boolean
    /**
     * IA 사용 여부
     */
        get() = storage.getBoolean("key_use_ia", false)
        set(v) = storage.putBoolean("key_use_ia", v)

    var userId: String
    /**
     * 사용자 아이디
     */
        get() = storage.getString("key_user_id", "") ?: ""
        set(name) = storage.putString("key_user_id", name)

    var userName: String
    /**
     * 사용자 이름
     */
        get() = storage.getString("key_user_name", "") ?: ""
        set(name) = storage.putString("key_user_name", name)

    var userType: String
    /**
     * 사용자 타입(기업, 개인)
     */
        get() = storage.getString("key_user_type", "") ?: ""
        set(type) = storage.putString("key_user_type", type)

    /**
     * Uses the same ;; format as apiList. The default of currentWebServer is its first entry.
     */
    var webList: String
    /**
     * 브랜드앱 WEB Server List
     */
    get() = storage.getString(
        "key_web_list",
        "brandapp-m;;brandapp-m.dev2;;brandapp-m-mt.dev2;;brandapp-m.stg2;;brandapp-m-mt.stg2"
    )!!
        set(key) = storage.putString("key_web_list", key)

    /**
     * Uses the same ;; format. currentMentoringWebServer defaults to its first entry.
     */
    var webMentoringList: String
    /**
     * 멘토링 원격 멘토링 WEB Server List
     */
        get() = storage.getString(
            "key_web_mentoring_list",
            "mentor-match;;mentor-match.dev2;;mentor-match-mt.dev2;;mentor-match.stg2;;mentor-match-mt.stg2"
        )!!
        set(key) = storage.putString("key_web_mentoring_list", key)

    /**
     * Holds full URLs rather than bare names and ends with the separator. The default of
     * mentoringBaseServer appears among its entries.
     */
    var webrtcApiList: String
    /**
     * WebRTC API Server List
     */
    get() = storage.getString(
        "key_webrtc_api_list",
        "http://livein-session.sid-dev.company-hr.example;;https://livein-session.company.example;;https://livein-session.company.example;;"
    )!!
        set(key) = storage.putString("key_webrtc_api_list", key)
        
    /**
     * 위젯 전용
     */
    var widgetAnalyticsSendDt: String
        get() = storage.getString("key_widget_analytics_send_dt", "") ?: ""
        set(str) = storage.putString("key_widget_analytics_send_dt", str)

    /**
     * 위젯 전용
     */
    var widgetApplyLink: String
        get() = storage.getString("key_widget_apply_link", "") ?: ""
        set(str) = storage.putString("key_widget_apply_link", str)

    /**
     * 위젯 전용
     */
    var widgetDescriptionLink: String
        get() = storage.getString("key_widget_desc_link", "") ?: ""
        set(str) = storage.putString("key_widget_desc_link", str)

    /**
     * 위젯 전용
     */
    val widgetMessengerListData: GetRoomListResponse.Data
        get() {
            // Parsed again on every read. The EMPTY marker, a null parse result and any exception
            // all return a new default Data().
            val gson = Gson()
            val json = storage.getString("key_widget_messenger_list", "EMPTY")
            return if (json == "EMPTY") {
                GetRoomListResponse.Data()
            } else {
                try {
                    val type = object : TypeToken<GetRoomListResponse.Data>() {}.type
                    gson.fromJson<GetRoomListResponse.Data>(json, type)!!
                } catch (e: Exception) {
                    GetRoomListResponse.Data()
                }
            }
        }

    /**
     * Overwrites the stored widget room list with the JSON of the given response. On failure the
     * old value stays.
     */
    fun saveWidgetMessengerListData(response: GetRoomListResponse.Data) {
        try {
            val gson = Gson()
            val json2 = gson.toJson(response)
            storage.putString("key_widget_messenger_list", json2)
        } catch (e: Exception) {
            /* Ignore */
        }
    }

    /**
     * Writes the EMPTY marker instead of deleting the key, so widgetMessengerListData returns a
     * default Data() until the next save.
     */
    fun initWidgetMessendgerListData() {
        try {
            storage.putString("key_widget_messenger_list", "EMPTY")
        } catch (e: Exception) {
            /* Ignore */
        }
    }

    /**
     * 위젯 전용
     */
    var widgetRecommendLink: String
        get() = storage.getString("key_widget_recommend_link", "") ?: ""
        set(str) = storage.putString("key_widget_recommend_link", str)

    /**
     * 위젯 전용
     */
    val widgetRecommendListData: RecommendResponse
        get() {
            // Follows the same pattern as the messenger list: the marker, a null parse or any
            // exception gives a new RecommendResponse().
            val gson = Gson()
            val json = storage.getString("key_widget_recommend_list", "EMPTY")
            return if (json == "EMPTY") {
                RecommendResponse()
            } else {
                try {
                    val type = object : TypeToken<RecommendResponse>() {}.type
                    gson.fromJson<RecommendResponse>(json, type)!!
                } catch (e: Exception) {
                    RecommendResponse()
                }
            }
        }

    /**
     * Overwrites the stored recommendation list with its Gson JSON. Failures are ignored and the
     * old value remains.
     */
    fun saveWidgetRecommendListData(response: RecommendResponse) {
        try {
            val gson = Gson()
            val json2 = gson.toJson(response)
            storage.putString("key_widget_recommend_list", json2)
        } catch (e: Exception) {
            /* Ignore */
        }
    }

    /**
     * Resets to the EMPTY marker, so the next read of widgetRecommendListData returns a default
     * RecommendResponse().
     */
    fun initWidgetRecommendListData() {
        try {
            storage.putString("key_widget_recommend_list", "EMPTY")
        } catch (e: Exception) {
            /* Ignore */
        }
    }

    /**
     * 위젯 전용
     */
    var widgetScrapLink: String
        get() = storage.getString("key_widget_scrap_link", "") ?: ""
        set(str) = storage.putString("key_widget_scrap_link", str)

    /**
     * 이벤트 보지 않음 날짜를 설정한다.
     *
     * @param durationDay 오늘 날짜에 더할 일수
     */
    fun setEventNotShowDate(durationDay: Int) {
        @SuppressLint("SimpleDateFormat")
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // Starts from the current moment in the default time zone.
        val calendar = Calendar.getInstance()
        // Calendar.add carries over month and year boundaries, and a negative value moves back in
        // time.
        calendar.add(Calendar.DAY_OF_MONTH, durationDay)
        // Only the day is kept and the time of day is dropped. For example, durationDay 1 stores
        // tomorrow's day, which isEventShowable parses as the start of that day.
        val nextDate = simpleDateFormat.format(calendar.time)
        storage.putString("key_event_not_show_date", nextDate)
    }

    /**
     * 이벤트를 보여줄 수 있는 상태인가? ( 이벤트 URL과 보지 않음 날짜를 기준으로 판단한다. )
     *
     * @return <이벤트를 보여줄 수 있으면 true를 리턴한다.>
     */
    fun isEventShowable(): Boolean {

        // A new eventUrl since the last check takes priority over any stored not-show date.
        if (eventLatest != eventUrl) {
            eventLatest = eventUrl
            // Moves the not-show date ten days into the past. A "do not show" chosen for the
            // earlier event then no longer blocks the new one, and later checks for this URL pass
            // the date test.
            setEventNotShowDate(-10)
            return true
        }
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // When no date was stored, the fallback is parsed the same way.
        val dateString = storage.getString("key_event_not_show_date", "20000101")
        return try {
            val date = simpleDateFormat.parse(dateString)
            val today = Date()
            // The parsed date is midnight at the start of the stored day, so the event shows again
            // from that day on. After setEventNotShowDate(1) it stays hidden for the rest of today
            // and shows from tomorrow.
            today.compareTo(date) >= 0
        } catch (e: ParseException) {
            DevLog.printStackTrace(e)
            true /* 파싱 에러가 나면 이 경우 이벤트를 보도록 한다. */
        }
    }

    /**
     * 모든 global값을 삭제한다 ( SharedPreference ).
     */
    fun deleteAllProperties() {
        // Delegates to storage. If storage then holds nothing, each getter here returns its
        // default, and the JSON getters return their empty objects.
        storage.deleteAllProperties()
    }

    /**
     * janus server 의 new access token 반영
     */
    fun mentoringSaveNewAccessToken(model: UserTokenResponseModel) {
        // A missing data or jwt stores an empty token instead of keeping the previous one, and the
        // expiry below is still set one hour ahead in that case.
        model.data?.jwt?.let { janusAccessToken = it } ?: kotlin.run { janusAccessToken = "" }
        /*예상 만료시간을 저장한다 ( 현재 시간 + 1시간 1000(ms)*60(sec)*60(min)*1(hour) = 3600000 ms)*/
        janusAccessTokenExpireTime = System.currentTimeMillis() + (1000 * 60 * 60 * 1)
    }

    /**
     * Computed on each read from currentWebServer, so changing that setting changes this URL at
     * once. With the default name, the host starts with brandapp-m.
     */
    val URL_MOBILE_MAIN: String
        get() = "https://${currentWebServer}.company.example"

    /**
     * KEY_LOGIN is the only storage key kept as a named constant; all other keys are inline
     * strings.
     */
    companion object {
        /**
         * 로그인 키
         */
        const val KEY_LOGIN: String = "key_login"
    }
}
