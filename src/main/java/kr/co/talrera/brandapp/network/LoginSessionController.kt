/*
 * Applies a server auto-login response to local session state, or wipes that state when the server
 * reports the user as not logged in. autoLoginProcess records the login flag and, on success, may
 * store the new access token, then copies the API session cookies into the web cookie store so
 * both share one session. On failure it delegates to removeUserData. removeUserData resets the
 * stored account fields, resets the login counters in LogExtraModel and rebuilds the cookies.
 * refreshWidget is separate: it asks both home-screen widget providers to redraw.
 */
package kr.co.talrera.brandapp.network

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.di.entry.getActionLogger
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.LogExtraModel
import kr.co.talrera.brandapp.models.remote.response.AutoLoginResponseModel
import kr.co.talrera.brandapp.remote.CookieController
import kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider
import kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider

//로그인 처리
class LoginSessionController @Inject constructor(
    private val context: Context,
    private val cookieController: CookieController,
    private val prefDefault: PrefDefault
) {
    /**
     * Resolved on first use rather than at construction, so building the controller does not
     * require the logger.
     */
    private val actionLoggerLazy = lazy { getActionLogger(context) }
    private val actionLogger: ActionLogger get() = actionLoggerLazy.value
    private val disposables = CompositeDisposable()
    fun autoLoginProcess(response: AutoLoginResponseModel) {
        // With no data, nothing is changed, not even the login flag.
        val loginData = response.data ?: return

        // 엑세스토큰 변경시
        loginData.accessToken?.let { newToken ->
            if (prefDefault.accessToken != newToken)
                // Logged before any preference is written, so the comparison is against the token
                // stored before this response.
                actionLogger.add("access_token changed ChangedDate = ${prefDefault.accessTokenChangedDt}")
        }
        // 로그인 유지 여부
        prefDefault.login = loginData.login.equals("y", true)
        // The match ignores case, so both "y" and "Y" count as logged in; any other value,
        // including null, takes the logout branch.
        if (loginData.login.equals("y", true)) {
            try {
                // 자동로그인 && 액세스토큰 유지여부 (자동로그인만 들어있을 경우에만 access_token 을 동시에 세팅해준다)
                if (prefDefault.autoLogin && !loginData.accessToken.isNullOrEmpty()) {
                    // The token is only replaced when auto-login is on and the response carries a
                    // non-empty token; otherwise the stored token stays.
                    prefDefault.accessToken = loginData.accessToken!!
                    DevLog.i("access_token updated")
                }
                // Unlike the login flag, this match is case-sensitive and only accepts lowercase
                // "y".
                cookieController.useSameSiteSecureSession(loginData.setSamesite == "y")
                cookieController.setWEBCookieValue("consumerKind", "brand")
                cookieController.setWEBCookieValue("deviceToken", prefDefault.deviceToken)
                // The API session cookies are copied into the web store so pages loaded in the
                // WebView use the same server session as API calls.
                cookieController.getAPICookieValue("PHPSESSID")?.let {
                    cookieController.setWEBCookieValue("PHPSESSID", it)
                }
                cookieController.getAPICookieValue("PCID")?.let {
                    cookieController.setWEBCookieValue("PCID", it)
                }
                // Persists the cookie changes; without it they may exist only in memory.
                cookieController.flush()
            } catch (e: Exception) {
                // Any cookie failure is only logged, and the success log below still runs.
                DevLog.v("LoginSessionController loginResponseProcess === ${e.message}")
            }
            DevLog.v("LoginSessionController loginResponseProcess === 로그인 성공")
        } else {
            DevLog.v("LoginSessionController loginResponseProcess === 액세스토큰 만료")
            if(prefDefault.login && prefDefault.autoLogin) {
                App.instance.sendLog("autoLoginError", "/app/auto-login")
            }
            removeUserData()
        }
    }

    /**
     * Each broadcast targets one provider explicitly and carries all of its placed widget ids, so
     * every instance of that provider gets an update; with none placed, the id array is empty.
     */
    fun refreshWidget(context: Context) {
        var intent = Intent(context, WidgetProvider::class.java)
        intent.action = "android.appwidget.action.APPWIDGET_UPDATE"

        val ids: IntArray? = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, WidgetProvider::class.java)
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent)

        intent = Intent(context,  MessengerWidgetProvider::class.java)
        intent.action = "android.appwidget.action.APPWIDGET_UPDATE"

        val ids2 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context,  MessengerWidgetProvider::class.java)
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2)
        context.sendBroadcast(intent)
    }

    /**
     * Resets the account to a guest state: stored credentials and tokens are cleared, the
     * messenger token expiry becomes -1 and the other token's expiry becomes the current time.
     */
    fun removeUserData() {
        prefDefault.login = false
        prefDefault.accessToken = ""
        prefDefault.userName = ""
        prefDefault.userType = ""
        prefDefault.autoLogin = false
        prefDefault.loginType= "guest"
        prefDefault.memIdx = ""
        prefDefault.loginAccount = ""
        prefDefault.loginProvider = ""
        prefDefault.messengerToken = ""
        prefDefault.messengerTokenExpireTime = -1
        prefDefault.janusAccessToken = ""
        prefDefault.janusAccessTokenExpireTime = System.currentTimeMillis()
        // These App hooks run after the preferences change, so they see the logged-out values.
        App.instance.refreshAmplitudeClientUserId()
        App.instance.disableBrazeSDK()
        App.instance.refreshAirbridgeUserId()

        DevLog.i("remove_access_token")
        actionLogger.add("remove_access_token")

        // Login view and per-provider social login counters start from zero again.
        LogExtraModel.loginViewTotalCount = 0
        LogExtraModel.socialGoogle = 0
        LogExtraModel.socialNaver = 0
        LogExtraModel.socialFacebook = 0
        LogExtraModel.socialKakao = 0

        try {
            // Cookies are removed, basic ones restored and the two stores synced; the stored PCID
            // is then written back into both stores, so it survives logout.
            cookieController.removeCookie()
            cookieController.setBasicCookies()
            cookieController.syncPrefCookieToWebView()
            cookieController.syncWebViewCookieToPref()
            if(prefDefault.pcid.isNotEmpty()) {
                cookieController.setAPICookieValue("PCID", prefDefault.pcid)
                cookieController.setWEBCookieValue("PCID", prefDefault.pcid)
            }
            // Any exception during cookie work is dropped silently, and the preference reset above
            // still stands.
            cookieController.flush()
        } catch (e: Exception) { }
    }
}
