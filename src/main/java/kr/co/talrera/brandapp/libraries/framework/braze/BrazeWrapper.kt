/*
 * Declares the Braze SDK operations the app uses, most taking an application Context, so callers
 * can depend on this interface instead of a concrete Braze setup.
 */
package kr.co.talrera.brandapp.libraries.framework.braze

import android.content.Context
import com.braze.enums.NotificationSubscriptionType
import kr.co.talrera.brandapp.libraries.framework.base.app.BaseApplication

interface BrazeWrapper {

    /**
     * Callers may leave the subscription type out, in which case it is null.
     */
    fun initBraze(applicationContext: Context, type: NotificationSubscriptionType? = null)
    fun refreshBrazeUserId(applicationContext: Context)
    fun enable(applicationContext: Context)
    fun disable(applicationContext: Context)
    fun wipeData(applicationContext: Context)
    fun getPushAgreeResponseAndInitBraze(applicationContext: Context)
    fun setBrazePushNotificationSetting(
        application: BaseApplication<*>,
        pushAgreeType: NotificationSubscriptionType,
    )

    fun isDisable(): Boolean
}
