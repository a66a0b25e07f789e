/*
 * Wraps the app's default SharedPreferences in a singleton of typed properties: each getter reads
 * one key and falls back to a default, and each setter writes it back with apply(). A few members
 * add logic on top. The event dialog pair compares a stored yyyyMMdd cutoff with today, the device
 * and access token setters record when the value changed, and the mentoring token save works out a
 * one-hour expiry. Widget and keyword lists go to and from JSON through Gson, with the literal
 * "EMPTY" marking no data and empty objects returned on parse errors. Server settings keep
 * ";;"-joined candidate lists beside the entry currently in use.
 */
package kr.co.talrera.brandapp.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import kr.co.talrera.brandapp.models.menotring.UserTokenResponseModel
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.KeywordModel
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.common.storage.DeviceIdGenerator

/**
 * The object holds only the application context, never an Activity, so it can live for the whole
 * process. Every member shares one preferences file, so renaming any key string leaves earlier
 * stored values unreadable.
 */
@SuppressLint("StaticFieldLeak")
object Preferences {
    /**
     * Runs the first time any member of Preferences is touched, so the App instance must exist
     * before that first use.
     */
    private val appContext: Context = App.getInstance().applicationContext
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    /**
     * Remembers which eventUrl isEventShowable last saw. A mismatch with eventUrl is treated as a
     * new event.
     */
    private var latestEvent: String
        get() = prefs.getString("key_event_latest", "") ?: ""
        set(value) = prefs.edit().putString("key_event_latest", value).apply()

    //서버 오류 메시지
    var serverCheckMessage: String
        get() = prefs.getString("key_server_check_message", "") ?: ""
        set(value) = prefs.edit().putString("key_server_check_message", value).apply()

    var storeAppVersion: String
        get() = prefs.getString("key_store_app_version", "") ?: ""
        set(value) = prefs.edit().putString("key_store_app_version", value).apply()

    /**
     * Compared with latestEvent in isEventShowable. Changing it resets the "do not show" date the
     * next time that check runs.
     */
    var eventUrl: String
        get() = prefs.getString("key_event_url", "") ?: ""
        set(value) = prefs.edit().putString("key_event_url", value).apply()

    var permissionCheckView: Boolean
        get() = prefs.getBoolean("key_permission_check_view_231", false)
        set(value) = prefs.edit().putBoolean("key_permission_check_view_231", value).apply()

    //이벤트 다이얼로그 화면
    fun setEventNotShowDate(durationDay: Int) {
        // Converts a day offset from now into a yyyyMMdd cutoff. The time of day is dropped, so
        // the cutoff is the start of that day. Example: durationDay 7 stores the date one week
        // from today, and the dialog stays hidden until midnight of that day.
        val currentDate: Date
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // Calendar.getInstance() starts at the current local time. A negative durationDay moves
        // the date into the past, which makes the event showable at once.
        currentDate = Calendar.getInstance().let {
            it.add(Calendar.DAY_OF_MONTH, durationDay)
            it.time
        }
        // isEventShowable reads this key with the same pattern, so the two formats must stay in
        // step.
        prefs.edit().putString("key_event_not_show_date", simpleDateFormat.format(currentDate)).apply()
    }

    /**
     * 이벤트를 보여도 되는지 여부
     */
    fun isEventShowable(): Boolean {
        //안 보여도될 날짜 얻어오기
        if (latestEvent != eventUrl) { //신규 이벤트, 과거 이력 삭제
            // Records the new URL first, so the next call takes the else branch and honours any
            // date the user sets after this.
            latestEvent = eventUrl
            // Ten days back clears any cutoff left over from an older event.
            setEventNotShowDate(-10)
            return true
        } else { //현재 날짜와 비교해서 저장된 날짜가 지났을 경우 show true
            val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // When the key was never written, this fixed early date makes the comparison below
            // succeed, so the event shows.
            val datePreferenceStr = prefs.getString("key_event_not_show_date", null) ?: "20000101" //null일 경우 이전 날짜 처리
            val compareTo = try {
                val datePreferenceDate = format.parse(datePreferenceStr)
                // Compares the current moment with midnight at the start of the stored day. The
                // result is 0 or positive from that midnight on, which includes the stored day
                // itself.
                Date().compareTo(datePreferenceDate)
            } catch (e: ParseException) {
                DevLog.printStackTrace(e)
                // A stored value that cannot be parsed does not block the event. It is treated as
                // showable.
                return true
            }
            // A positive or zero result means the hide period has passed. A negative result means
            // today is still before the stored day.
            if (compareTo >= 0) {
                return true
            }
            return false
        }
    }

    //지문인식 사용 여부
    var fingerprintSetting: Boolean
        get() = prefs.getBoolean("key_fingerprint_setting", false)
        set(value) = prefs.edit().putBoolean("key_fingerprint_setting", value).apply()

    //자동로그인 여부
    var autoLogin: Boolean
        get() = prefs.getBoolean("key_auto_login", false)
        set(value) = prefs.edit().putBoolean("key_auto_login", value).apply()

    //암호화한 락패턴 비밀번호
    var keyEncryptLockPassword: String
        get() = prefs.getString("key_enc_lock_password", "") ?: ""
        set(value) = prefs.edit().putString("key_enc_lock_password", value).apply()

    //락패턴 비밀번호
    var keyLockPassword: String
        get() = prefs.getString("key_lock_password", "") ?: ""
        set(value) = prefs.edit().putString("key_lock_password", value).apply()

    //PIN LOCK 설정 여부
    var lockSetting: Boolean
        get() = prefs.getBoolean("key_lock_setting", false)
        set(value) = prefs.edit().putBoolean("key_lock_setting", value).apply()

    //다시 보지 않기 설정한 앱 버전 정보
    var doNotShowVersion: String
        get() = prefs.getString("key_do_not_show_version", "0") ?: "0"
        set(value) = prefs.edit().putString("key_do_not_show_version", value).apply()

    //업데이트 버전 정보
    var updateVersion: String
        get() = prefs.getString("key_update_version", "") ?: ""
        set(value) = prefs.edit().putString("key_update_version", value).apply()

    /**
     * Unlike the other flags here, this one defaults to true when the key is absent.
     */
    var useFingerprintToAuthenticateKey: Boolean
        get() = prefs.getBoolean("use_fingerprint_to_authenticate_key", true)
        set(value) = prefs.edit().putBoolean("use_fingerprint_to_authenticate_key", value).apply()

    /**
     * Reads 0 when nothing was stored, so callers see "never deleted" as the epoch value.
     */
    var notiLastDeleteDate : Long
        get() = prefs.getLong("key_noticenter_last_delete_date", 0)
        set(value) = prefs.edit().putLong("key_noticenter_last_delete_date", value).apply()

    //PinLockActivity 를 실행해 본적 있는지 여부
    var keyPinlockActivityRuned: Boolean
        get() = prefs.getBoolean("key_pinlock_activity_runed", false)
        set(value) = prefs.edit().putBoolean("key_pinlock_activity_runed", value).apply()

    //fcm instance token 값 리턴
    var deviceToken: String
        get() = prefs.getString("key_fcm_instance_id", null) ?: "NotDeviceToken_" + DeviceIdGenerator.getHashId(appContext, App.instance.prefDefault)
        set(token) {
            // The getter returns a prefixed placeholder while no token is stored. The first real
            // token therefore always differs from it and gets a change time.
            if (deviceToken != token) {
                // The stamp is only written when the value actually changes. Saving the same token
                // again keeps the earlier time.
                deviceTokenChangedDt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date().time)
            }
            prefs.edit().putString("key_fcm_instance_id", token).apply()
        }

    /**
     * Holds the text written by the deviceToken setter, or an empty string if no change has been
     * recorded yet.
     */
    var deviceTokenChangedDt: String
        get() = prefs.getString("key_device_token_changed_dt", "") ?: ""
        set(value) = prefs.edit().putString("key_device_token_changed_dt", value).apply()

    //기기 해시 ID
    var deviceID: String
        get() = prefs.getString("key_device_hash_id", "") ?: ""
        set(value) = prefs.edit().putString("key_device_hash_id", value).apply()

    /**
     * The getter and setter log only the token's length, never its content.
     */
    var accessToken: String
        get() {
            val result = prefs.getString("key_access_token", "") ?: ""
            DevLog.d("Preferences getAccessToken() AccessToken length : ${result.length}")
            return result
        }
            set(received) {
                DevLog.d("setAccessToken() :  accessToken length : ${accessToken.length}, receivedAccessToken length : ${received.length}")
                // A change time is recorded the first time a token is set, even if it equals the
                // stored value, and again on every later change. The accessToken read here goes
                // through the logging getter.
                if (accessTokenChangedDt == "" || accessToken != received) {
                    accessTokenChangedDt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date().time)
                }
                prefs.edit().putString("key_access_token", received).apply()
                // apply() updates the in-memory map before it writes to disk, so this read-back
                // already sees the new value.
                val saved = prefs.getString("key_access_token", null)
                DevLog.d("저장된 accessToken : " + (saved?.let { "length ${it.length}" } ?: "값 없음"))
            }

    /**
     * Empty until the accessToken setter runs for the first time. That setter treats empty as
     * "never stamped".
     */
    var accessTokenChangedDt: String
        get() = prefs.getString("key_access_token_changed_dt", "") ?: ""
        set(value) = prefs.edit().putString("key_access_token_changed_dt", value).apply()

    var userId: String
        get() = prefs.getString("key_user_id", "") ?: ""
        set(id) = prefs.edit().putString("key_user_id", id).apply()

    var userName: String
        get() = prefs.getString("key_user_name", "") ?: ""
        set(name) = prefs.edit().putString("key_user_name", name).apply()

    var loginAccount: String
        get() = prefs.getString("key_login_account", "") ?: ""
        set(id) = prefs.edit().putString("key_login_account", id).apply()

    /**
     * A plain string slot that defaults to empty.
     */
    var pcid: String
        get() = prefs.getString("key_pcid", "") ?: ""
        set(pcid) = prefs.edit().putString("key_pcid", pcid).apply()

    //멤버 고유번호
    var memIdx: String
        get() = prefs.getString("key_mem_idx", "") ?: ""
        set(memIdx) = prefs.edit().putString("key_mem_idx", memIdx).apply()

    /**
     * A flag that defaults to false.
     */
    var isUseIA: Boolean
        get() = prefs.getBoolean("key_use_ia", false)
        set(isUseIA) = prefs.edit().putBoolean("key_use_ia", isUseIA).apply()

    //앱 버전 코드
    var appVersionNoDot: Int
        get() = prefs.getInt("key_app_version_code", 0)
        set(name) = prefs.edit().putInt("key_app_version_code", name).apply()

    //디버깅 여부
    var debugMode: Boolean
        get() = prefs.getBoolean("key_debug_mode", false)
        set(value) = prefs.edit().putBoolean("key_debug_mode", value).apply()

    var telegramVocChatId: String
        get() = prefs.getString("key_telegram_voc_bot_chat_id", "TELEGRAM_VOC_CHAT_ID") ?: "TELEGRAM_VOC_CHAT_ID"
        set(value) = prefs.edit().putString("key_telegram_voc_bot_chat_id", value).apply()

    //url 표시 여부
    var showUrl: Boolean
        get() = prefs.getBoolean("key_show_url", false)
        set(showUrl) = prefs.edit().putBoolean("key_show_url", showUrl).apply()

    //로그인 여부
    var login: Boolean
        get() = prefs.getBoolean("key_login", false)
        set(isLogin) = prefs.edit().putBoolean("key_login", isLogin).apply()

    //사용자 유형
    var userType: String
        get() = prefs.getString("key_user_type", "") ?: ""
        set(value) = prefs.edit().putString("key_user_type", value).apply()

    //통계 데이터 전송시간
    var analyticsSendDt: String
        get() = prefs.getString("key_analytics_send_dt", "") ?: ""
        set(value) = prefs.edit().putString("key_analytics_send_dt", value).apply()

    //위젯 통계 데이터 전송시간
    var widgetAnalyticsSendDt: String
        get() = prefs.getString("key_widget_analytics_send_dt", "") ?: ""
        set(value) = prefs.edit().putString("key_widget_analytics_send_dt", value).apply()

    var isLoginActivityCreated: Boolean
        get() = prefs.getBoolean("key_login_activity_created", false)
        set(value) = prefs.edit().putBoolean("key_login_activity_created", value).apply()

    var keyFirstRequestedFcmId: Boolean
        get() = prefs.getBoolean("key_first_request_fcm_id", false)
        set(value) = prefs.edit().putBoolean("key_first_request_fcm_id", value).apply()

    var mentoringCheckTooltips: Boolean
        get() = prefs.getBoolean("key_mentoring_check_tooltip", false)
        set(checkTooltips) = prefs.edit().putBoolean("key_mentoring_check_tooltip", checkTooltips).apply()

    // 멘토링 Access Token
    var mentoringAccessToken: String
        get() = prefs.getString("key_mentoring_access_token", "") ?: ""
        set(accessToken) = prefs.edit().putString("key_mentoring_access_token", accessToken).apply()

    /**
     * When the key is absent, the default is the current time, so a missing expiry reads as
     * expiring right now.
     */
    var mentoringAccessTokenExpireTime: Long
        get() = prefs.getLong("key_mentoring_token_expire_time", System.currentTimeMillis())
        set(tokenExpireTime) = prefs.edit().putLong("key_mentoring_token_expire_time", tokenExpireTime).apply()

    // 멘토링 시크릿 키
    var mentoringSecretKey: String
        get() = prefs.getString("key_mentoring_secret_key", "") ?: ""
        set(key) = prefs.edit().putString("key_mentoring_secret_key", key).apply()

    // 멘토링 채팅방 입장 여부 확인용 idx
    var mentoringCheckEnterChatIdx : Long
        get() = prefs.getLong("key_mentoring_check_enter_chatidx", 0)
        set(chatIdx) = prefs.edit().putLong("key_mentoring_check_enter_chatidx", chatIdx).apply()

    // 멘토링 기본 서버
    var mentoringBaseServer: String
        get() = prefs.getString("key_mentoring_base_server", "https://livein-session.jobportal.example") ?: "https://livein-session.jobportal.example"
        set(value) = prefs.edit().putString("key_mentoring_base_server", value).apply()

    /**
     * The key lacks the key_ prefix used elsewhere. It must stay exactly as written to keep
     * reading stored tokens.
     */
    var messengerToken: String
        get() = prefs.getString("messengerToken", "") ?: ""
        set(accessToken) = prefs.edit().putString("messengerToken", accessToken).apply()

    /**
     * -1 is the "never set" value, which is different from any real expiry time.
     */
    var messengerTokenExpireTime: Long
        get() = prefs.getLong("messengerTokenExpireTime", -1L)
        set(tokenExpireTime) = prefs.edit().putLong("messengerTokenExpireTime", tokenExpireTime).apply()

    // 로그인 Provider 명칭 [START]
    var lastLoginProvider: String
        get() = prefs.getString("key_last_login_provider", "") ?: ""
        set(value) = prefs.edit().putString("key_last_login_provider", value).apply()

    /**
     * Stored under a separate key from lastLoginProvider, so the two can hold different providers.
     */
    var loginProvider: String
        get() = prefs.getString("key_login_provider", "") ?: ""
        set(value) = prefs.edit().putString("key_login_provider", value).apply()
    //[END]

    /**
     * 로그인 유형
     */
    var loginType: String
        get() = prefs.getString("key_login_type", "unknown") ?: "unknown"
        set(value) = prefs.edit().putString("key_login_type", value).apply()

    //웹뷰 서버 기본 주소
    var baseTalreraWebUrl: String
        get() = prefs.getString("baseTalreraWebUrl", "https://m.jobportal.example") ?: "https://m.jobportal.example"
        set(value) = prefs.edit().putString("baseTalreraWebUrl", value).apply()

    /**
     * Falls back to the built-in default host until a value is saved.
     */
    var basePersonCompanyImageServer: String
        get() = prefs.getString("basePersonCompanyImageServer", "https://pds.jobportal.example") ?: "https://pds.jobportal.example"
        set(value) = prefs.edit().putString("basePersonCompanyImageServer", value).apply()

    var baseProfileImageServer: String
        get() = prefs.getString("baseProfileImageServer", "https://www.jobportal-image.example") ?: "https://www.jobportal-image.example"
        set(value) = prefs.edit().putString("baseProfileImageServer", value).apply()

    // 웹 서버 관련 목록 String
    var webList: String
        get() = prefs.getString("key_web_list", "brandapp-m;;brandapp-m.dev2;;brandapp-m-mt.dev2;;brandapp-m.stg2;;brandapp-m-mt.stg2")!!
        set(value) = prefs.edit().putString("key_web_list", value).apply()

    // 멘토링 관련 목록 String
    var webMentoringList: String
        get() = prefs.getString("key_web_mentoring_list", "mentor-match;;mentor-match.dev2;;mentor-match-mt.dev2;;mentor-match.stg2;;mentor-match-mt.stg2")!!
        set(value) = prefs.edit().putString("key_web_mentoring_list", value).apply()

    //api 서버 목록
    var apiList: String
        get() = prefs.getString("key_api_list", "sapp2;;sapp2.dev2;;sapp2-mt.dev2;;sapp2.stg2;;sapp2-mt.stg2")!!
        set(value) = prefs.edit().putString("key_api_list", value).apply()

    /**
     * Entries are joined by ";;", and this default ends with a trailing separator.
     */
    var chatList: String
        get() = prefs.getString("key_chat_list", "wss://couple-chat-dev.jobportal.example;;wss://couple-chat-stg.jobportal.example;;wss://couple-chat.jobportal.example;;")!!
        set(value) = prefs.edit().putString("key_chat_list", value).apply()

    //webrtc 서버 목록
    var webrtcApiList: String
        get() = prefs.getString("key_webrtc_api_list", "http://livein-session.sid-dev.jobportal-hr.example;;https://livein-session.jobportal.example;;https://livein-session.jobportal.example;;")!!
        set(value) = prefs.edit().putString("key_webrtc_api_list", value).apply()

    /**
     * Holds the cookie data as a single serialized string. Parsing it is up to the callers.
     */
    var keyCookieStore: String
        get() = prefs.getString("KEY_COOKIE_STORE", "") ?: ""
        set(cookie) = prefs.edit().putString("KEY_COOKIE_STORE", cookie).apply()

    //푸시 수신 동의 여부
    var hasAgreedPush: Boolean
        get() = prefs.getBoolean("key_has_agreed_push", false)
        set(value) = prefs.edit().putBoolean("key_has_agreed_push", value).apply()

    /**
     * Empty until a value is saved.
     */
    var adid: String
        get() = prefs.getString("key_adid", "") ?: ""
        set(value) = prefs.edit().putString("key_adid", value).apply()

    /**
     * Saves the JWT from the response and sets its expiry to one hour from now. If data or jwt is
     * null, an empty token is stored, but the expiry is still set.
     */
    fun mentoringSaveNewAccessToken(model: UserTokenResponseModel) {
        // A null response body or token falls back to an empty string rather than throwing.
        val newToken = model.data?.jwt ?: ""

        // 토큰 만료시간은 발급시간 기준 1시간 동안 유지
        val time = System.currentTimeMillis() + (60 * 60 * 1000)

        // The two values are written by separate apply() calls, so the token and its expiry are
        // not one atomic update.
        mentoringAccessToken = newToken
        // Example: a save at time T gives an expiry of T + 3,600,000 ms, which is 60 × 60 × 1000.
        mentoringAccessTokenExpireTime = time
    }

    //위젯 바로가기 링크 데이터 리스트 [START]
    val widgetMessengerListData: GetRoomListResponse.Data
        get() {
            // A new Gson is built on every read, and no instance is shared across calls.
            val gson = Gson()
            // "EMPTY" is the default when the key is missing, so "never saved" and "reset by
            // initWidgetMessendgerListData" look the same here.
            val json = prefs.getString("key_widget_messenger_list", "EMPTY")
            // The marker is compared as a whole string, so only that exact text counts as no data.
            return if (json == "EMPTY") {
                GetRoomListResponse.Data()
            } else {
                try {
                    // The anonymous TypeToken subclass records the generic type for Gson.
                    gson.fromJson(json, object : TypeToken<GetRoomListResponse.Data>() {}.type)
                }catch (e:Exception){
                    // Broken or incompatible JSON gives an empty Data instead of crashing the
                    // widget.
                    GetRoomListResponse.Data()
                }
            }
        }

    /**
     * Replaces the whole stored snapshot with the JSON of the response.
     */
    fun saveWidgetMessengerListData(response: GetRoomListResponse.Data) {
        try {
            // If serialization fails, the exception is swallowed and the previous snapshot stays
            // as it was.
            val json = Gson().toJson(response)
            prefs.edit().putString("key_widget_messenger_list", json).apply()
        } catch (e: Exception) {
            //DO NOTHING
        }
    }

    /**
     * Built the same way as widgetMessengerListData, but under its own key and with its own
     * "EMPTY" marker.
     */
    val widgetRecommendListData: RecommendResponse
        get() {
            val gson = Gson()
            val json = prefs.getString("key_widget_recommend_list", "EMPTY")
            // Returns a freshly built RecommendResponse on every empty read.
            return if (json == "EMPTY") {
                RecommendResponse()
            } else {
                try{
                    // The parsed value is not cached, so each access parses the JSON again.
                    gson.fromJson(json, object : TypeToken<RecommendResponse>() {}.type)
                }catch (e:Exception){
                    // A parse failure gives a default RecommendResponse.
                    RecommendResponse()
                }
            }
        }

    /**
     * Overwrites the stored recommendation snapshot. A serialization failure leaves the old one in
     * place.
     */
    fun saveWidgetRecommendListData(response: RecommendResponse) {
        try {
            // Gson serializes the object using the fields it can see on it.
            val json = Gson().toJson(response)
            prefs.edit().putString("key_widget_recommend_list", json).apply()
        } catch (e: Exception) {
            //DO NOTHING
        }
    }

    /**
     * The setter is listed before the getter, which has no effect. Unset keys read as an empty
     * string.
     */
    var widgetRecommendLink : String
        set(value) = prefs.edit().putString("key_widget_recommend_link", value).apply()
        get() = prefs.getString("key_widget_recommend_link", "") ?: ""

    /**
     * Stored under key_widget_desc_link, which differs from the property name.
     */
    var widgetDescriptionLink : String
        set(value) = prefs.edit().putString("key_widget_desc_link", value).apply()
        get() = prefs.getString("key_widget_desc_link", "") ?: ""

    /**
     * Reads an empty string when no link has been saved.
     */
    var widgetScrapLink : String
        set(value) = prefs.edit().putString("key_widget_scrap_link", value).apply()
        get() = prefs.getString("key_widget_scrap_link", "") ?: ""

    /**
     * Reads an empty string when no link has been saved.
     */
    var widgetApplyLink : String
        set(value) = prefs.edit().putString("key_widget_apply_link", value).apply()
        get() = prefs.getString("key_widget_apply_link", "") ?: ""

    /**
     * Writes the "EMPTY" marker instead of removing the key, so widgetMessengerListData then
     * returns a fresh empty Data.
     */
    fun initWidgetMessendgerListData(){
        try {
            // The marker must match exactly the literal the getter checks for.
            prefs.edit().putString("key_widget_messenger_list", "EMPTY").apply()
        } catch (e: Exception) {
            //DO NOTHING
        }
    }

    /**
     * Resets the recommendation snapshot the same way, by writing the marker the getter
     * recognizes.
     */
    fun initWidgetRecommendListData(){
        try {
            // Any later read returns a default RecommendResponse until saveWidgetRecommendListData
            // runs again.
            prefs.edit().putString("key_widget_recommend_list", "EMPTY").apply()
        } catch (e: Exception) {
            //DO NOTHING
        }
    }
    //위젯 바로가기 링크 데이터 리스트 [END]

    //검색 키워드 리스트 데이터
    val keywordListData: List<KeywordModel>
        get() {
            // Uses the same "EMPTY" marker scheme as the widget snapshots.
            val gson = Gson()
            val json = prefs.getString("key_messenger_search_keyword_data", "EMPTY")
            return if (json == "EMPTY") {
                // Returns a read-only empty list.
                mutableListOf<KeywordModel>().toList()
            }else {
                try{
                    // The list type is captured with a TypeToken so Gson builds KeywordModel
                    // elements.
                    gson.fromJson(json, object : TypeToken<List<KeywordModel>>() {}.type)
                }catch (e:Exception){
                    // Bad JSON falls back to an empty list, so callers never see the exception.
                    mutableListOf<KeywordModel>().toList()
                }

            }
        }

    /**
     * Stores the whole keyword list as one JSON array, replacing the previous list.
     */
    fun saveKeywordListData(response: List<KeywordModel>) {
        try {
            val json = Gson().toJson(response)
            // The write goes through apply(), so the new list is visible to keywordListData at
            // once.
            prefs.edit().putString("key_messenger_search_keyword_data", json).apply()
        } catch (e: Exception) {
            //DO NOTHING
        }
    }

    //상세화면 진입횟수
    var detailViewCount: Int
        get() = prefs.getInt("key_detail_view_count", 0)
        set(value) = prefs.edit().putInt("key_detail_view_count", value).apply()

    //앱평가하기 요청 동작한 시간
    var reviewRequestedTime: Long
        get() = prefs.getLong("key_review_requested_time", 0)
        set(value) = prefs.edit().putLong("key_review_requested_time", value).apply()

    //알림채널 생성 완료 여부
    var notificationChannelCreated: Boolean
        get() = prefs.getBoolean("key_notification_channel_created", false)
        set(value) = prefs.edit().putBoolean("key_notification_channel_created", value).apply()

    //네트워크 에러 로그 표시 여부
    var showNetworkErrorLog: Boolean
        get() = prefs.getBoolean("key_show_network_error", false)
        set(value) = prefs.edit().putBoolean("key_show_network_error", value).apply()

    /**
     * The setter uses a block body but behaves the same as the one-line setters.
     */
    var introImageUrl: String
        get() = prefs.getString("key_intro_image_url", "") ?: ""
        set(url) {
            prefs.edit().putString("key_intro_image_url", url).apply()
        }

    //현재 API 서버
    var currentApiServer: String
        get() = prefs.getString("key_current_server", "sapp2") ?: "sapp2"
        set(value) = prefs.edit().putString("key_current_server", value).apply()

    /**
     * The default equals the first entry of the default webMentoringList.
     */
    var currentMentoringWebServer: String
        get() = prefs.getString("key_current_mentoring_web_server", "mentor-match") ?: "mentor-match"
        set(value) = prefs.edit().putString("key_current_mentoring_web_server", value).apply()

    /**
     * The default equals the first entry of the default webList.
     */
    var currentWebServer: String
        get() = prefs.getString("key_current_web_server", "brandapp-m") ?: "brandapp-m"
        set(value) = prefs.edit().putString("key_current_web_server", value).apply()

    /**
     * The default equals the third entry of the default chatList. Nothing checks that a saved
     * value appears in that list.
     */
    var currentChatServer : String
        get() = prefs.getString("key_base_chat_server", "wss://couple-chat.jobportal.example") ?: "wss://couple-chat.jobportal.example"
        set(value) = prefs.edit().putString("key_base_chat_server", value).apply()

    //최초 구동했을때 위젯 높이값
    var initialQuickLinkHeight: Int
        get() = prefs.getInt("key_widget_quick_height", 0)
        set(value) = prefs.edit().putInt("key_widget_quick_height", value).apply()

    /**
     * Holds caller-built text. This object does not parse or format it.
     */
    var calendarTodayData: String
        get() = prefs.getString("key_calendar_today_data", "") ?: ""
        set(value) = prefs.edit().putString("key_calendar_today_data", value).apply()

    /**
     * A separate key from calendarTodayData. Both default to empty.
     */
    var calendarRecentData: String
        get() = prefs.getString("key_calendar_data_recent", "") ?: ""
        set(value) = prefs.edit().putString("key_calendar_data_recent", value).apply()
}
