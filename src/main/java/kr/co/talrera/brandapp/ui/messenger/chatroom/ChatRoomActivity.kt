/*
 * Hosts the Compose chat-room screen. It passes the screen the Hilt-provided ChatRoomViewModel,
 * the preferences and the web base URL from AppConfig, and finishes the activity when the screen
 * asks to close.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatRoomScreen

/**
 * 채팅방. 방 정보는 Intent extra "roomInfo"(Room) 로 받고, ChatRoomScreen 이 읽는다.
 */
@AndroidEntryPoint
class ChatRoomActivity : Hilt_ChatRoomActivity() {

    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var appConfig: AppConfig

    private val viewModel: ChatRoomViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // memIdx is stored as text; an empty or non-numeric value becomes -1 as the current
            // member number.
            ChatRoomScreen(
                viewModel = viewModel,
                onClose = { finish() },
                modifier = Modifier.fillMaxSize(),
                myMemNo = preferences.memIdx.toIntOrNull() ?: -1,
                webBaseUrl = appConfig.webBaseUrl(),
                prefDefault = preferences
            )
        }
    }
}
