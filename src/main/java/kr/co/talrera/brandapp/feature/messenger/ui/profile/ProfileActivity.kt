/*
 * Hosts the user's own messenger profile in Compose, passing the activity-scoped view model and
 * the web base URL from the injected AppConfig into ProfileScreen.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig

/**
 * 내 메신저 프로필.
 */
@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {

    @Inject
    lateinit var appConfig: AppConfig

    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // appConfig is read inside setContent, after super.onCreate has let Hilt inject it, so
            // the lateinit field is set by then.
            ProfileScreen(viewModel, Modifier.fillMaxSize(), appConfig.webBaseUrl())
        }
    }
}
