/*
 * Picks the messenger layout from the window width and routes room selection through
 * MessengerViewModel.onChatRoomEnter. On compact widths the list is shown alone, and a selected
 * room is opened by starting ChatRoomActivity with the room as the "roomInfo" extra. On wider
 * widths the list and ChatRoomScreen share a Row split 0.4/0.6. The chat pane appears only while
 * the stream holds a non-null room. Closing it, by its back callback or the system back key,
 * pushes RoomNullable(null) into the same stream.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatRoomScreen

@Composable
fun MessengerApp(

    messengerViewModel: MessengerViewModel,
    chatRoomViewModel: ChatRoomViewModel,
    windowSize: WindowWidthSizeClass,
    modifier: Modifier = Modifier
) {

    // Compact is the only class that gets the single-pane layout; Medium and Expanded both take
    // the two-pane branch.
    if(windowSize == WindowWidthSizeClass.Compact){

        MessengerCompatScreen(
            viewModel = messengerViewModel,
            modifier = modifier
        )
    }else{

        MessengerLargeScreen(
            messengerViewModel = messengerViewModel,
            chatRoomViewModel = chatRoomViewModel,
            modifier = modifier
        )


    }

}

@Composable
fun MessengerCompatScreen(
    viewModel: MessengerViewModel,
    modifier: Modifier = Modifier
){

    MessengerScreen(viewModel = viewModel, modifier = modifier)

    // Starts as RoomNullable(null), so no room is open before the stream emits.
    val _roomVale by viewModel.onChatRoomEnter.subscribeAsState(MessengerViewModel.RoomNullable(null))

    val context = LocalContext.current



    // Keyed on the emitted value, so the effect reruns, and may start the activity, whenever that
    // value changes.
    LaunchedEffect(_roomVale){

        if(_roomVale.room != null){


            // The block runs only when chttRoomNo is non-null; the Long it yields is not used
            // inside.
            _roomVale.room!!.chttRoomNo?.toLong()?.run {



                val intent = Intent(context, ChatRoomActivity::class.java)
                intent.putExtra("roomInfo", _roomVale.room)

                context.startActivity(intent)
            }



        }
    }


}

@Composable
fun MessengerLargeScreen(
    messengerViewModel: MessengerViewModel,
    chatRoomViewModel: ChatRoomViewModel,
    modifier: Modifier = Modifier
){

    Row(
        modifier = modifier.background(Color.Blue),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        val _roomVale by messengerViewModel.onChatRoomEnter.subscribeAsState(MessengerViewModel.RoomNullable(null))

        MessengerScreen(viewModel = messengerViewModel, modifier = Modifier
            .fillMaxHeight()
            .weight(0.4f)
            .background(Color.Yellow))

        if(_roomVale.room != null){

            ChatRoomScreen(
                viewModel = chatRoomViewModel,
                onBack = {

                    messengerViewModel.onChatRoomEnter.onNext(MessengerViewModel.RoomNullable(
                        null
                    ))
                },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.6f),
                room = _roomVale.room!!
            )

        }

        // Back is intercepted only while a room pane is open; otherwise it falls through to the
        // default handling.
        BackHandler(_roomVale.room != null) {
            messengerViewModel.onChatRoomEnter.onNext(MessengerViewModel.RoomNullable(null))
        }


    }
}
