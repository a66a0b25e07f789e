/*
 * Wraps the Braze SDK so the app can turn it on or off, configure and start it, attach the
 * signed-in member ID, set the push subscription state and wipe its local data. The usual entry
 * point is getPushAgreeResponseAndInitBraze. It asks the push-agreement use case for this device's
 * consent, maps the answer to a Braze subscription type and passes it to initBraze. initBraze
 * builds the config, configures the SDK and registers activity lifecycle callbacks, then refreshes
 * the user ID and applies the subscription type. The device token and member ID are read from
 * PrefDefault.
 */
package kr.co.talrera.brandapp.common.braze

import android.content.Context
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.enums.NotificationSubscriptionType
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import javax.inject.Inject
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.usecase.service.push.GetPushAgreeUseCase
import kr.co.talrera.brandapp.libraries.framework.base.app.BaseApplication
import kr.co.talrera.brandapp.libraries.framework.braze.BrazeWrapper
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.ui.setting.LockSettingActivity

class BrazeWrapperImpl @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val prefDefault: PrefDefault,
    private val getPushAgreeResponse: GetPushAgreeUseCase
): BrazeWrapper {

    override fun disable(applicationContext: Context){
        Braze.disableSdk(applicationContext)
    }

    override fun enable(applicationContext: Context) {
        Braze.enableSdk(applicationContext)
    }

    /**
     * The consent is mapped in this order. A push notice flag of "y", in any letter case, gives
     * OPTED_IN even if other items are denied. Otherwise isDeniedAll gives UNSUBSCRIBED, and
     * anything else gives SUBSCRIBED.
     */
    override fun getPushAgreeResponseAndInitBraze(applicationContext: Context) {
        getPushAgreeResponse(
            deviceToken = prefDefault.deviceToken,
            consumerKind = "brand"
        ).doOnSuccess {
            val brazeNotifyEnable = when {
                it.data.push_notification.push_notice_yn.lowercase() == "y" -> {
                    NotificationSubscriptionType.OPTED_IN
                }
                it.data.isDeniedAll() -> {
                    NotificationSubscriptionType.UNSUBSCRIBED
                }
                else -> {
                    NotificationSubscriptionType.SUBSCRIBED
                }
            }
            initBraze(
                applicationContext = applicationContext,
                type = brazeNotifyEnable,
            )
        }.subscribe({}, { throwable ->
            DevLog.i("App getPushAgreeResponse() error : $throwable")
            // A failed consent lookup still starts Braze, but with a null type, so initBraze
            // leaves the user's subscription state untouched.
            initBraze(
                applicationContext = applicationContext,
                type = null,
            )
        })
    }

    /**
     * 브레이즈 설정 및 초기화
     *
     * @param applicationContext : 브레이즈 초기화 컨텍스트 ( 애플리케이션 )
     * @param type : 브레이즈 알림 셋팅
     */
    override fun initBraze(
        applicationContext: Context,
        type: NotificationSubscriptionType?,
    ) {
        DevLog.i("App initBraze() type : $type")

        val apiKey = resourceProvider.getString(R.string.braze_api_key)
        BrazeInAppMessageManager.getInstance().setClickOutsideModalViewDismissInAppMessageView(true)
        // The API key, endpoint, sender ID and icon name all come from app resources. Location
        // collection is off, Firebase messaging registration is on, and triggered actions must be
        // at least 5 seconds apart.
        val brazeConfig: BrazeConfig = BrazeConfig.Builder()
            .setApiKey(apiKey)
            .setSmallNotificationIcon(resourceProvider.getResourceEntryName(R.drawable.icon_widget_logo))
            .setCustomEndpoint(resourceProvider.getString(R.string.braze_end_point))
            .setIsLocationCollectionEnabled(false)
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setFirebaseCloudMessagingSenderIdKey(resourceProvider.getString(R.string.firebase_cloud_messaging_sender_id))
            .setHandlePushDeepLinksAutomatically(true)
            .setPushDeepLinkBackStackActivityEnabled(false)
            .setTriggerActionMinimumTimeIntervalSeconds(5)
            .build()
        // Enabling before configure undoes any earlier disable call, so the new configuration is
        // applied to a running SDK.
        Braze.enableSdk(applicationContext)
        Braze.configure(applicationContext, brazeConfig)

        val activitySet = HashSet<Class<*>>().apply {
            add(LockSettingActivity::class.java)
        }

        // The cast throws ClassCastException unless applicationContext is the application object
        // and that object is a BaseApplication.
        val brandApp = applicationContext as BaseApplication<*>

        // LockSettingActivity is the only class in the activity set handed to the lifecycle
        // listener.
        val brazeListener = BrazeActivityLifecycleCallbackListener(true, true, activitySet)
        brandApp.registerActivityLifecycleCallbacks(brazeListener)
        // The user ID is set only after configure, so getInstance returns the configured SDK. The
        // subscription type that follows is then applied to that user.
        refreshBrazeUserId(applicationContext)
        if (type != null) {
            setBrazePushNotificationSetting(
                application = brandApp,
                type = type
            )
        }
    }



    /**
     * isDisable
     * @comment 브레이즈가 비활성화 되어 있는지 여부를 반환해준다.
     * @return Boolean
     */
    override fun isDisable(): Boolean {
        return Braze.isDisabled
    }

    override fun refreshBrazeUserId(applicationContext: Context){
        // A null or blank member index skips changeUser, and the current Braze user stays as it
        // is.
        val brazeMemId = prefDefault.memIdx.takeIf { it.isNullOrBlank().not() }
        brazeMemId?.let {
            // 유저 식별 API 호출 (식별자 교체)
            Braze.getInstance(applicationContext).changeUser(brazeMemId)
        }
    }

    /**
     * Braze 푸시 노티피케이션 세팅하기
     *
     * @param application : 브랜드 app
     * @param type : 브레이즈 셋팅 타입
     */
    override fun setBrazePushNotificationSetting(
        application: BaseApplication<*>,
        type: NotificationSubscriptionType,
    ) {
        // If Braze has no current user, the null check skips the call and the type is not stored.
        Braze.getInstance(application).currentUser?.setPushNotificationSubscriptionType(type)
    }

    /**
     * 브레이즈 기기의 내부 데이터를 삭제한다.
     */
    override fun wipeData(applicationContext: Context) {
        Braze.wipeData(applicationContext)
    }
}
