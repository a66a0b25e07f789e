/*
 * Hosts the notification center in Compose: Hilt injects preferences, app configuration and an
 * intent provider, and onCreate only hands them, with the activity-scoped view model, to
 * NotiCenterScreen.
 */
package kr.co.talrera.brandapp.feature.notice

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider

/**
 * 알림함 화면
 */
@AndroidEntryPoint
class NotiCenterActivity : Hilt_NotiCenterActivity() {

    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var intentProvider: IntentProvider

    private val viewModel: NotiCenterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The lateinit fields are read inside setContent, after super.onCreate has let Hilt
            // inject them, so none is touched before it is set.
            NotiCenterScreen(
                viewModel = viewModel,
                preferences = preferences,
                appConfig = appConfig,
                intentProvider = intentProvider,
            )
        }
    }
}
