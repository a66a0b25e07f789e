/*
 * Picks a messenger layout by window width. Compact widths show the room list alone and launch
 * ChatRoomActivity for a chosen room. Wider widths show the list and the open room side by side in
 * one Row. Both layouts read the selected room from the view model's onChatRoomEnter stream, which
 * is collected as Compose state and starts from an empty RoomNullable. On wide screens, closing a
 * room by its close action or by system back pushes an empty RoomNullable into that same stream,
 * so the chat pane disappears on the next recomposition.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatRoomScreen

@Composable
fun MessengerApp(
    messengerViewModel: MessengerViewModel,
    chatRoomViewModel: ChatRoomViewModel,
    windowSizeClass: WindowWidthSizeClass,
    modifier: Modifier = Modifier,
    preferences: PrefDefault,
    webBaseUrl: String
) {
    // Only Compact gets the single-pane layout; Medium and Expanded widths both take the
    // side-by-side layout.
    if (windowSizeClass == WindowWidthSizeClass.Compact)
        MessengerCompatScreen(messengerViewModel, modifier, preferences = preferences, webBaseUrl)
    else
        MessengerLargeScreen(messengerViewModel, chatRoomViewModel, modifier, preferences = preferences, webBaseUrl)
}

@Composable
fun MessengerCompatScreen(
    viewModel: MessengerViewModel,
    modifier: Modifier = Modifier,
    preferences: PrefDefault,
    webBaseUrl: String
) {
    MessengerScreen(
        viewModel = viewModel,
        modifier = modifier,
        mode = preferences.memIdx.toIntOrNull() ?: -1,
        prefs = preferences
    )

    // The initial value holds no room, so nothing opens before the stream emits.
    val state = viewModel.onChatRoomEnter.subscribeAsState(MessengerViewModel.RoomNullable(null))
    val context = LocalContext.current
    // Opens the chat room in its own activity once a room with a number is selected
    LaunchedEffect(stateRoom(state)) {
        if (stateRoom(state).room?.chttRoomNo != null) {
            val intent = Intent(context, ChatRoomActivity::class.java).apply { putExtra("roomInfo", stateRoom(state).room) }
            context.startActivity(intent)
        }
    }
}

@Composable
fun MessengerLargeScreen(
    messengerViewModel: MessengerViewModel,
    chatRoomViewModel: ChatRoomViewModel,
    modifier: Modifier = Modifier,
    preferences: PrefDefault?,
    webBaseUrl: String
) {
    Row(
        modifier = modifier.background(Color.Blue),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val state = messengerViewModel.onChatRoomEnter.subscribeAsState(MessengerViewModel.RoomNullable(null))

        // If no room is open, this is the only weighted child, so it fills the whole Row instead
        // of 40 percent of it.
        MessengerScreen(
            viewModel = messengerViewModel,
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.4f)
                .background(Color.Yellow),
            mode = preferences?.memIdx?.toIntOrNull() ?: -1,
            prefs = preferences
        )

        stateRoom(state).room?.let {
            // With a room open, the remaining space is shared 0.4 to 0.6, for example 400 and 600
            // pixels of a 1000-pixel Row.
            ChatRoomScreen(
                viewModel = chatRoomViewModel,
                onClose = { messengerViewModel.onChatRoomEnter.onNext(MessengerViewModel.RoomNullable(null)) },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.6f),
                myMemNo = preferences?.memIdx?.toIntOrNull() ?: -1,
                webBaseUrl = webBaseUrl,
                room = it,
                prefDefault = preferences
            )
        }
        // The handler is active only while a room is shown, so otherwise back presses go to outer
        // handlers or the activity.
        BackHandler(enabled = stateRoom(state).room != null) {
            messengerViewModel.onChatRoomEnter.onNext(MessengerViewModel.RoomNullable(null))
        }
    }
}

/**
 * Reading value inside composition subscribes the caller, so each emission recomposes it.
 */
private fun stateRoom(state: State<MessengerViewModel.RoomNullable>): MessengerViewModel.RoomNullable = state.value
