/*
 * Hosts the company profile in Compose: Hilt injects this activity, viewModels() supplies an
 * activity-scoped view model, and onCreate hands it to CompanyProfileScreen sized to fill the
 * window.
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
 * 기업 프로필. 채팅방 정보는 Intent extra "roomInfo"(Room) 로 받고, CompanyProfileScreen 이 읽는다.
 */
@AndroidEntryPoint
class CompanyProfileActivity : Hilt_CompanyProfileActivity() {

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * The same instance survives configuration changes, so the screen keeps its state across
     * rotation.
     */
    private val viewModel: CompanyProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CompanyProfileScreen(viewModel, Modifier.fillMaxSize())
        }
    }
}
