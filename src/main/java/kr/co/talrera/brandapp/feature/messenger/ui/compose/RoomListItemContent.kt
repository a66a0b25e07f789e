/*
 * Renders the room at a given index in a lazy list as a clickable row followed by a divider. The
 * room list, an optional PrefDefault and the click and long-click callbacks are fixed at
 * construction. Invoke looks up the room and binds it into RoomClickAction and
 * RoomLongClickAction, so each row reports its own room.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.models.remote.response.messenger.Room

class RoomListItemContent(
    private val rooms: List<Room>,
    private val prefDefault: PrefDefault?,
    private val onRoomLongClick: (Room) -> Unit,
    private val onRoomClick: (Room) -> Unit,
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // This throws if index is outside rooms, so the caller must pass indices below its
            // size.
            val room = rooms[index]
            // The interaction source is remembered so it survives recomposition of this item.
            // Because indication is null, presses show no ripple.
            val source = remember { MutableInteractionSource() }
            MessengerRoomItem(
                room = room,
                modifier = Modifier
                    .combinedClickable(
                        interactionSource = source,
                        indication = null,
                        onLongClick = RoomLongClickAction(onRoomLongClick, room),
                        onClick = RoomClickAction(onRoomClick, room)
                    )
                    .padding(
                        horizontal = 20.dp
                    ),
                prefDefault = prefDefault
            )

            // The divider is inset 20dp on both sides like the row, and it is drawn after every
            // room, including the last.
            Divider(
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp
                    ),
                color = Color(0xFFEAEDF4)
            )
        }
    }
}
