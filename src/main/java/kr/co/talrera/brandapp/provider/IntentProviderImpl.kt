/*
 * Implements IntentProvider by building explicit Intents that point at concrete activities and at
 * the messenger widget receiver, so other code can open screens through the interface. Each method
 * creates a new object on every call and sets no flags or extras; callers add those themselves.
 */
package kr.co.talrera.brandapp.provider

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider
import kr.co.talrera.brandapp.ui.login.LoginActivity
import kr.co.talrera.brandapp.ui.main.MainActivity
import kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider
import kr.co.talrera.brandapp.webview.WebViewActivity

/**
 * 앱 시작을 위한 Intent 제공
 */
class IntentProviderImpl : IntentProvider {

    override fun getLoginActivityIntent(context: Context): Intent {
        return Intent(context, LoginActivity::class.java)

    }

    override fun getMainActivityIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }

    override fun getMessengerActivityIntent(context: Context): Intent {
        return Intent(context, MessengerActivity::class.java)
    }

    /**
     * This returns a ComponentName instead of an Intent, for APIs that identify the widget
     * provider by its component.
     */
    override fun getMessengerWidgetComponent(context: Context): ComponentName = ComponentName(context, MessengerWidgetProvider::class.java)

    /**
     * This is the same target as the component above, wrapped in an explicit Intent, for example
     * to send a broadcast to the widget provider.
     */
    override fun getMessengerWidgetProvider(context: Context): Intent {
        return Intent(context, MessengerWidgetProvider::class.java)
    }

    override fun getNotiCenterActivity(context: Context): Intent {
        return Intent(context, NotiCenterActivity::class.java)
    }

    override fun getWebviewActivityIntent(context: Context): Intent {
        return Intent(context, WebViewActivity::class.java)
    }
}
