/*
 * Hosts the message-report screen. Hilt injects the analytics and preference objects, and onCreate
 * hands them, with the activity's DeclareViewModel, to the DeclareScreen composable as the whole
 * window content.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose.DeclareScreen

/**
 * 메시지 신고. 신고할 메시지는 Intent extra "message" 로 받고, DeclareScreen 이 읽는다.
 */
@AndroidEntryPoint
class DeclareActivity : Hilt_DeclareActivity() {

    @Inject
    lateinit var gaFabricAnalytics: GAFabricAnalytics

    @Inject
    lateinit var preferences: PrefDefault

    /**
     * viewModels() creates the view model through the Hilt factory on first read, here inside
     * setContent, and keeps it across configuration changes.
     */
    private val viewModel: DeclareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DeclareScreen(viewModel, preferences, gaFabricAnalytics, Modifier.fillMaxSize())
        }
    }
}
