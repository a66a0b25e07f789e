/*
 * Hosts the messenger home in Compose, passing MessengerApp both view models, the current window
 * width class, the stored preferences and the web base URL from AppConfig.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.messenger.ui.compose.MessengerApp
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

/**
 * 메신저 홈(채팅방 목록). Intent extra: hiring_spec_seq(String), room_no(Long/String), filter(MessengerFilter)
 * 는 MessengerScreen 에서 읽는다.
 */
@AndroidEntryPoint
class MessengerActivity : Hilt_MessengerActivity() {

    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var appConst: AppConfig

    private val messengerViewModel: MessengerViewModel by viewModels()
    /**
     * Both view models are scoped to this activity, so they keep their state across configuration
     * changes.
     */
    private val chatRoomViewModel: ChatRoomViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The width class is computed inside the composition, so resizing or rotating
            // recomposes MessengerApp with the new class.
            MessengerApp(
                messengerViewModel,
                chatRoomViewModel,
                calculateWindowSizeClass(this).widthSizeClass,
                Modifier.fillMaxSize(),
                preferences,
                appConst.webBaseUrl()
            )
        }
    }
}
