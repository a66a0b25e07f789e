/*
 * Draws one chat room row in a lazy list. The element at the given index is cast to a Room and
 * drawn with a tap and long-press modifier, and the two click callbacks are bound to that room. A
 * divider is drawn below the row.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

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
import kr.co.talrera.brandapp.feature.messenger.ui.compose.MessengerRoomItem
import kr.co.talrera.brandapp.models.remote.response.messenger.Room

class IndexedRoomItem(
  private val list: List<Any?>,
  private val onClick: (Room) -> Unit,
  private val onLongClick: (Room) -> Unit
) {

  @OptIn(ExperimentalFoundationApi::class)
  @Composable
  operator fun invoke(lazyItemScope: LazyItemScope, idx: Int) {
    // Any element that is not a Room makes this cast throw ClassCastException.
    val room = list.get(idx) as Room
    // Remembered so that the row keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // the handler passed second reacts to plain taps, the one passed third to long presses
    val modifier = Modifier.combinedClickable(
      interactionSource = interactionSource,
      indication = null,
      onLongClick = MessengerRoomLongClickAction(onLongClick, room),
      onClick = MessengerRoomClickAction(onClick, room)
    )

    // The padding comes after combinedClickable, so the touch area also covers the 20dp side
    // margins. The divider gets the same 20dp inset so it lines up with the row content. Because
    // indication is null, presses show no visual feedback.
    MessengerRoomItem(room, modifier.padding(horizontal = 20.dp), prefDefault = null)

    Divider(
      modifier = Modifier.padding(horizontal = 20.dp),
      color = Color(4293586420L)
    )
  }
}
