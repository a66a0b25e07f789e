/*
 * Sets up the Airbridge SDK and sends sign-in events to it. initAirbridge builds the config from
 * string resources, links the Braze device id as an alias, and starts tracking.
 * refreshAirbridgeUserId mirrors the stored member index into the Airbridge user. The three
 * sendAirbridgeLoginEvent overloads form a chain: the date-checked one sends at most one event per
 * calendar day, the middle one maps raw member fields to a member type and provider label, and the
 * last one calls trackEvent.
 */
package kr.co.talrera.brandapp.common.airbridge

import androidx.compose.runtime.internal.StabilityInferred
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.event.StandardEventCategory
import com.braze.Braze
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.airbridge.AirbridgeWrapper
import kr.co.talrera.brandapp.libraries.framework.base.app.BaseApplication
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

@StabilityInferred(parameters = 0)
class AirbridgeWrapperImpl @Inject constructor(private val resourceProvider: ResourceProvider, private val prefDefault: PrefDefault): AirbridgeWrapper {

    override fun initAirbridge(application: BaseApplication<*>) {
        DevLog.i("App initAirbridge()")
        //초기화
        val airbridgeConfig = AirbridgeConfig.Builder(resourceProvider.getString(R.string.airbridge_app_name), resourceProvider.getString(R.string.airbridge_sdk_token))
            .setAutoStartTrackingEnabled(false)
            .setSessionTimeoutSeconds(600000)
            .setFacebookDeferredAppLinkEnabled(true)
            .build()

        Airbridge.init(application, airbridgeConfig)
        val brazeClient = Braze.getInstance(application)
        Airbridge.setDeviceAlias("braze_device_id", brazeClient.deviceId)
        Airbridge.startTracking()
    }

    override fun refreshAirbridgeUserId() {
        with(prefDefault.memIdx) {
            // A blank member index is treated as logged out, and the Airbridge user is expired
            // instead of given an id.
            if (isNotBlank()) {
                Airbridge.getCurrentUser().id = this
            } else {
                Airbridge.expireUser()
            }
        }
    }

    override fun sendAirbridgeLoginEvent(lastLoginDt: String, gb: String?, memSt : String?, realNameVerified: Boolean?, membercompanyConfirmResult: String?, loginProvider: String) {
        //마지막 로그인 날짜가 오늘이 아닌 경우에만 로그인 이벤트를 전송한다.
        val lastLoginTimeStamp = Calendar.getInstance()
        // lastLoginDt must match yyyy-MM-dd HH:mm:ss; a parse exception or null result returns
        // without sending anything.
        val currentTimeStamp = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lastLoginDt)?.run {
                Calendar.getInstance().apply { time = this@run }
            } ?: return
        } catch (e: Exception) {
            return
        }

        // A blank member index sends nothing, even when the date differs.
        if (prefDefault.memIdx.isNotBlank()) {
            // Only year, month and day are compared against now, so a last login earlier today
            // sends nothing, while one late on the previous day sends an event.
            if (lastLoginTimeStamp.get(Calendar.YEAR) != currentTimeStamp.get(Calendar.YEAR) ||
                lastLoginTimeStamp.get(Calendar.MONTH) != currentTimeStamp.get(Calendar.MONTH) ||
                lastLoginTimeStamp.get(Calendar.DAY_OF_MONTH) != currentTimeStamp.get(Calendar.DAY_OF_MONTH)
            ) {
                sendAirbridgeLoginEvent(gb, memSt, realNameVerified, membercompanyConfirmResult, loginProvider)
            }
        }
    }

    override fun sendAirbridgeLoginEvent(gb: String?, memSt : String?, realNameVerified: Boolean?, memberCompanyConfirmResult: String?, loginProvider: String) {
        sendAirbridgeLoginEvent(
            memberType = when (gb) {
                "p" -> when {
                    memSt == "sleep" -> "p_sleep" //로그인 했으나 휴면 상태인 경우.
                    realNameVerified == false -> "p_notyet" //개인 회원 로그인 상태, 본인 미인증
                    memSt == "normal" && realNameVerified == true -> "p" //개인 회원 로그인 상태, 정상 본인 인증 완료
                    else -> "p_unknown"
                }
                "c" -> when {
                    memSt == "sleep" -> "c_sleep" //로그인 했으나 휴면 상태인 경우.
                    // Any result other than "S01", including null, gives "c_notyet", so the next
                    // branch is reached only with "S01" and then depends on memSt being "normal".
                    memberCompanyConfirmResult != "S01" -> "c_notyet" //기업 회원 로그인 상태, 본인 미인증
                    memSt == "normal" && memberCompanyConfirmResult == "S01" -> "c" //기업 회원 로그인 상태, 정상 본인 인증 완료
                    else -> "c_unknown"
                }
                else -> "gb_unknown"
            },
            gb = gb,
            loginProvider = when {
                // Matching is by substring in this order, so a string containing several names
                // takes the first match; anything unmatched gets the general-member label.
                loginProvider.contains("naver") -> "네이버"
                loginProvider.contains("kakao") -> "카카오"
                loginProvider.contains("google") -> "구글"
                loginProvider.contains("facebook") -> "페이스북"
                loginProvider.contains("apple") -> "애플"
                else -> "일반"
            }
        )
    }

    override fun sendAirbridgeLoginEvent(memberType: String, gb: String?, loginProvider: String) {
        Airbridge.trackEvent(
            category =  StandardEventCategory.SIGN_IN,
            action = when (gb) {
                "p" -> "개인"
                "c" -> "기업"
                else -> null
            },
            label = loginProvider,
            semanticAttributes = mapOf(
                "user_id" to prefDefault.memIdx,
                "member_type" to memberType
            )
        )
    }
}
