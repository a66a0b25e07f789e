/*
 * Builds the chat room screen's pieces in Jetpack Compose: the header bar and its popup menu, the
 * reversed message list with a jump-to-latest button, the message input box, a swipe-to-reveal row
 * container, link preview cards, the date, time and system-message labels, and a helper that
 * resolves profile image sources. ChatListContainer creates the list scroll state and passes it
 * both to ChatList and to its own jump button. ChatList hands each message, its position and a
 * shared selected index to ChatViewContainer. The Room flags memState, bookmark, block and hide
 * decide which labels and menu entries the header and popup show. User actions leave these
 * composables through their lambda parameters, while draft text, drag offset, selection and button
 * visibility stay in remembered local state.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.libraries.components.SelectorButton
import kr.co.talrera.brandapp.libraries.components.TextHtml
import kr.co.talrera.brandapp.libraries.components.pixel
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.components.verticalScrollbar
import kr.co.talrera.brandapp.libraries.components.compose.scrollStateListener
import kr.co.talrera.brandapp.libraries.framework.di.getGAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.extensions.showToastCenter
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse.Data.Message
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Negative because the swiped row slides left. DraggableBox clamps its offset between this value
 * and zero, so -80 dp is the fully open position and zero is the resting one.
 */
val dragLimitDp: Dp = (-80).dp

/**
 * InputArea checks this bound only when send is tapped. A longer draft is kept and only a toast is
 * shown.
 */
val maxSendMessageInputLength = 2000

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF0F5FF
)
@Composable
fun AppBarPreview_MemState_Out() {
    ChatRoomAppBar(
        room = Room(
            company = "(주)샘플식당",
            memState = "out",
            bookmark = false,
            hispTitle = "UXUI 기획 담당자",
            hide = false
        )
    )
}

/**
 * Formats a Calendar as a date label. The formatter is built again on every composition and uses
 * the device's default locale, so the weekday abbreviation from the "E" field follows the system
 * language.
 */
@Composable
fun ChatDateText(
    modifier: Modifier = Modifier,
    dateCalendar: Calendar,
) {
    val fmt = SimpleDateFormat("yy.MM.dd E", Locale.getDefault())
    val date = fmt.format(dateCalendar.time)
    Text(
        text = date,
        modifier = modifier,
        style = TextStyle(
            color = Color(0xFF5C667B),
            fontSize = 12.dp.toSp(),
            fontWeight = FontWeight.Normal,
            fontFamily = pretendardFamily
        )
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF0F5FF
)
@Composable
fun ChatDateTextPreview() {
    ChatDateText(
        dateCalendar = Calendar.getInstance()
    )
}

/**
 * Draws messages in a reversed LazyColumn and passes every row the same callbacks, selection
 * state, clipboard and context. The caller must supply listState so that other UI can scroll the
 * same list.
 */
@Composable
fun ChatList(
    list: List<Message>,
    lastReadIndex: Int,
    listState: LazyListState,
    profileState: ChatRoomViewModel.Profile,
    modifier: Modifier = Modifier,
    onScrollChanged: (Boolean) -> Unit = {},
    onScrollToTop: () -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
    onMessageLongClick: (Message) -> Unit = {},
    onMessageAction: (Message) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onMessageMenu: (Message) -> Unit = {},
    prefDefault: PrefDefault?,
) {
    // Turns listState changes into the two callbacks. ChatListContainer shows its jump button
    // whenever the reported Boolean is false.
    scrollStateListener(listState, onScrollChanged, onScrollToTop)
    // Holds the position of the one selected message and is shared by all rows, so selecting a row
    // replaces the previous choice. A value of -1 means no selection. Because it is a position, it
    // follows the index, not message identity, and it survives configuration changes through
    // rememberSaveable.
    var selectedIndex by rememberSaveable { mutableStateOf(-1) }
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // With reverseLayout, index 0 is drawn at the bottom. The list must therefore be ordered
    // newest first for the latest message to sit just above the input area.
    LazyColumn(
        modifier = modifier,
        state = listState,
        verticalArrangement = Arrangement.Top,
        reverseLayout = true
    ) {
        // Each row gets the whole list along with its own index, so the row can look at other
        // messages by position and compare itself with lastReadIndex. Clipboard and context are
        // read once above rather than inside every row.
        itemsIndexed(list) { index, message ->
            ChatViewContainer(
                message = message,
                messageIndex = index,
                messages = list,
                lastReadIndex = lastReadIndex,
                profileState = profileState,
                prefDefault = prefDefault,
                selectedIndex = selectedIndex,
                onSelectedIndexChange = { selectedIndex = it },
                clipboardManager = clipboard,
                context = context,
                onMessageClick = onMessageClick,
                onMessageLongClick = onMessageLongClick,
                onMessageAction = onMessageAction,
                onRetryClick = onRetryClick,
                onMessageMenu = onMessageMenu
            )
        }
    }
}

/**
 * Wraps ChatList with a floating button that scrolls back to the newest message. It owns the
 * scroll state, so both the list and the button act on the same LazyListState.
 */
@Composable
fun ChatListContainer(
    list: List<Message>,
    lastReadIndex: Int,
    profileState: ChatRoomViewModel.Profile,
    modifier: Modifier = Modifier,
    onScrollToTop: () -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
    onMessageLongClick: (Message) -> Unit = {},
    onMessageAction: (Message) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onMessageMenu: (Message) -> Unit = {},
    prefDefault: PrefDefault?,
) {
    // Click handlers are not suspend contexts, so the animated scroll runs in this scope, which is
    // tied to the composable's lifetime.
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val analytics = LocalContext.current.getGAFabricAnalytics()
    // Starts true, so the button is visible before the first scroll report arrives. Because it
    // uses plain remember, it resets to true after a configuration change.
    var showScrollAction by remember { mutableStateOf(true) }
    // Children of the Box are drawn in order, so the button declared after ChatList draws over it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        ChatList(
            list = list,
            lastReadIndex = lastReadIndex,
            listState = listState,
            profileState = profileState,
            modifier = Modifier
                .background(Color(0xFFF0F5FF))
                .verticalScrollbar(listState, reverseLayout = true),
            onScrollChanged = { showScrollAction = !it },
            onScrollToTop = onScrollToTop,
            onMessageClick = onMessageClick,
            onMessageLongClick = onMessageLongClick,
            onMessageAction = onMessageAction,
            onRetryClick = onRetryClick,
            onMessageMenu = onMessageMenu,
            prefDefault = prefDefault
        )
        if (showScrollAction) {
            // Each tap logs an analytics event first and then launches the scroll. Repeated taps
            // start new animations, and each new one replaces the one already running.
            FloatingActionButton(
                onClick = {
                    analytics.sendEventMessenger("msg_chat_move_btn")
                    scope.launch {
                        // The list is reversed, so item 0 is the latest message
                        listState.animateScrollToItem(0)
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 20.dp, bottom = 32.dp),
                shape = CircleShape,
                containerColor = Color(0xF2FFFFFF)
            ) {}
        }
    }
}

/**
 * Draws the 46 dp header row: a back icon, a title block and a menu icon, followed by a divider.
 * Each tap area reports through its own callback.
 */
@Composable
fun ChatRoomAppBar(
    room: Room,
    onBackClick: () -> Unit = {},
    onMenuClick: () -> Unit = {},
    onTitleClick: () -> Unit = {},
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val backIcon = painterResource(id = R.drawable.ic_btn_header_back_black)
            // The tap area uses indication = null with its own interaction source, so taps show no
            // ripple. ContentScale.None keeps the icon at its intrinsic size inside the 34 dp
            // column, which fills the full bar height.
            Image(
                painter = backIcon,
                contentDescription = null,
                modifier = Modifier
                    .width(34.dp)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onBackClick() },
                contentScale = ContentScale.None
            )
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the title block all remaining width, which pushes the menu icon to
            // the right end. The whole block is the tap target for onTitleClick.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onTitleClick() },
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A room with memState "out" always shows the fixed label, whatever company
                    // holds. Otherwise a null company becomes an empty string.
                    val company = if (room.memState == "out") "탈퇴한 기업" else room.company ?: ""
                    val comLen = company.length
                    // Names longer than 11 characters are cut to their first 11 characters plus a
                    // three-dot suffix. A 15-character name shows 11 characters and the dots,
                    // while a name of exactly 11 characters is shown whole.
                    val text = if (comLen > 11) company.substring(0, 11) + "···" else company
                    Text(
                        text = text,
                        style = TextStyle(
                            color = Color(0xFF373F57),
                            fontSize = 14.dp.toSp(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = pretendardFamily
                        ),
                        maxLines = 1
                    )
                    // The badge appears only when hide is not true and bookmark is true. A null
                    // hide counts as visible, and a null bookmark counts as not bookmarked.
                    if (room.hide != true && room.bookmark == true) {
                        Spacer(modifier = Modifier.width(4.dp))
                        val bookmarkIcon = painterResource(id = R.drawable.ic_bookmark_blue)
                        Image(
                            painter = bookmarkIcon,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            contentScale = ContentScale.None
                        )
                    }
                }
                // Rooms with memState "out" show no subtitle, so the single title line is centered
                // vertically. A null hispTitle still takes up a line, printed as empty text.
                if (room.memState != "out") {
                    Text(
                        text = room.hispTitle ?: "",
                        style = TextStyle(
                            color = Color(0xFF5C667B),
                            fontSize = 12.dp.toSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = pretendardFamily
                        ),
                        maxLines = 1
                    )
                }
            }
            val menuIcon = painterResource(id = R.drawable.ic_list_menu)
            // The 32 dp icon has no ripple, like the back icon. The 16 dp spacer after it keeps
            // the icon away from the screen edge.
            Image(
                painter = menuIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onMenuClick() },
                contentScale = ContentScale.None
            )
            Spacer(Modifier.width(16.dp))
        }
        // This 1 dp divider under the 46 dp row makes the header 47 dp tall in total.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFEAEDF4))
        )
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF0F5FF
)
@Composable
fun ChatRoomAppBarPreview() {
    ChatRoomAppBar(
        room = Room(
            company = "(주)샘플식당",
            memState = "",
            bookmark = true,
            hispTitle = "UXUI 기획 담당자",
            hide = false
        )
    )
}

/**
 * Shows a card of room actions aligned to the right edge. The popup shows between two and four
 * entries: info and hide always appear, bookmark appears only when the room is not hidden, and
 * block appears only when memState is not "out". For example, a hidden room with memState "out"
 * shows just two entries.
 */
@Composable
fun ChatRoomMenuPopup(
    room: Room,
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit = {},
    onBookmarkClick: () -> Unit = {},
    onBlockClick: () -> Unit = {},
    onHideClick: () -> Unit = {},
) {
    // Modifiers apply in order. The column fills the width and is inset 43 dp from the top and 20
    // dp from the right. wrapContentWidth(End) then lets the fixed 129 dp width sit at the right
    // edge. Background, border and clip share the same 8 dp corner, so button fills stay inside
    // the rounded edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 43.dp, end = 20.dp)
            .wrapContentWidth(Alignment.End)
            .width(129.dp)
            .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
            .border(BorderStroke(1.dp, Color(0xFFEAEDF4)), RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each entry passes SelectorButton, by position, a label, two colors, a full-width 36 dp
        // modifier, a text style and the click callback.
        SelectorButton(
            "정보 보기",
            Color.White,
            Color(0xFFF4F6FA),
            Modifier
                .fillMaxWidth()
                .height(36.dp),
            TextStyle(
                color = Color(0xFF5C667B),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily
            ),
            onInfoClick
        )
        // Bookmarking is not offered for hidden rooms
        if (room.hide != true) {
            // The label toggles on bookmark, and a null bookmark counts as not bookmarked. One
            // callback handles both directions.
            SelectorButton(
                if (room.bookmark == true) "북마크 해제" else "북마크 하기",
                Color.White,
                Color(0xFFF4F6FA),
                Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily
                ),
                onBookmarkClick
            )
        }
        // The block label flips on block, and a null block counts as not blocked.
        if (room.memState != "out") {
            SelectorButton(
                if (room.block == true) "차단해제" else "차단하기",
                Color.White,
                Color(0xFFF4F6FA),
                Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily
                ),
                onBlockClick
            )
        }
        // This entry is always present. Its label is picked by whether hide is true, and a null
        // hide counts as visible.
        SelectorButton(
            if (room.hide == true) "복구하기" else "방 숨기기",
            Color.White,
            Color(0xFFF4F6FA),
            Modifier
                .fillMaxWidth()
                .height(36.dp),
            TextStyle(
                color = Color(0xFF5C667B),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily
            ),
            onHideClick
        )
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF0F5FF
)
@Composable
fun ChatRoomMenuPopupPreview() {
    ChatRoomMenuPopup(
        room = Room(
            memState = "normal",
            bookmark = false,
            block = false,
            hide = false
        )
    )
}

/**
 * Prints text that has already been formatted; this composable does no time formatting.
 */
@Composable
fun ChatTimeText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = Color(0xFF5A657F),
            fontSize = 12.dp.toSp(),
            fontWeight = FontWeight.Normal,
            fontFamily = pretendardFamily
        )
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF0F5FF
)
@Composable
fun ChatTimeTextPreview() {
    ChatTimeText("오후 2:07")
}

/**
 * Lays out a row that can be swiped left to reveal leftContent behind it. Both content lambdas
 * receive the current target offset, which ranges from the negative limit up to zero. The parent
 * controls closing through isOpen and learns of each release through onDragEnd.
 */
@Composable
fun DraggableBox(
    isOpen: Boolean,
    modifier: Modifier = Modifier,
    onDragEnd: () -> Unit = {},
    onClick: () -> Unit = {},
    rightContent: @Composable (Float) -> Unit = {},
    leftContent: @Composable (Float) -> Unit = {},
) {
    // This value is the open position. The drag code below compares it with and adds it to raw
    // dragAmount values, so it must be in the same units as those values.
    val dragLimitPx = dragLimitDp.pixel()
    // isOpen sets the starting offset only on first composition. Later, turning isOpen to true
    // does not open the row; only the effect below reacts to isOpen, and only to close it.
    var dragOffset by remember { mutableStateOf(if (isOpen) dragLimitPx else 0f) }
    // Closing from outside always wins: when the parent sets isOpen to false, any partial or open
    // drag is reset when isOpen changes.
    LaunchedEffect(isOpen) { if (!isOpen) dragOffset = 0f }
    // The transition eases the drawn offset toward each new dragOffset instead of jumping to it.
    // The content lambdas get the raw dragOffset, not this animated value.
    val trans = updateTransition(targetState = dragOffset, label = "DraggableBox")
    val transitionOffset by trans.animateFloat(
        label = "offsetXTransition"
    ) { value -> value }

    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // leftBox is pinned to the parent's end and matched to rightBox's top and bottom, so it
        // sits behind the right part of the row. rightBox is declared later, draws on top, and
        // slides left to uncover it.
        val (rightBox, leftBox) = createRefs()
        Box(
            modifier = Modifier.constrainAs(leftBox) {
                top.linkTo(rightBox.top)
                bottom.linkTo(rightBox.bottom)
                end.linkTo(parent.end)
            },
            contentAlignment = Alignment.TopStart
        ) { leftContent(dragOffset) }

        // offset comes before clickable and pointerInput, so taps and drags land on the box where
        // it is currently drawn.
        Box(
            modifier = Modifier
                .constrainAs(rightBox) {}
                .fillMaxWidth()
                .offset { IntOffset(transitionOffset.toInt(), 0) }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
                .pointerInput(Unit) {
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            // Snap to open or closed depending on how far the box was dragged
                            dragOffset = if (dragOffset < dragLimitPx / 2) dragLimitPx else 0f
                            onDragEnd()
                        }
                    ) { change, dragAmount ->
                        change.consume()
                        // Each step is consumed so other detectors see it as handled, then added
                        // and clamped to the range from dragLimitPx to 0. This keeps the row from
                        // moving right of its rest position or past the open limit.
                        dragOffset = (dragOffset + dragAmount).coerceIn(dragLimitPx, 0f)
                    }
                },
            contentAlignment = Alignment.TopStart
        ) { rightContent(dragOffset) }
    }
}

/**
 * Draws a bordered text field with a send icon. The draft is held locally and handed to
 * onSendClick only when sending is allowed and the draft fits the length limit.
 */
@Composable
fun InputArea(
    isEnabled: Boolean,
    hint: String,
    modifier: Modifier = Modifier,
    onSendClick: (String) -> Unit = {},
    onFocusChanged: (FocusState) -> Unit = {},
) {
    // rememberSaveable keeps the draft across configuration changes. It is cleared only after a
    // successful send.
    var input by rememberSaveable { mutableStateOf("") }
    // Sending requires the box to be enabled and the draft to contain a non-whitespace character.
    // A draft of only spaces keeps the off icon and ignores taps.
    val canSend = isEnabled && input.isNotBlank()
    val sendIcon = if (canSend) R.drawable.ic_send_on else R.drawable.ic_send_off
    val hp16 = 16.dp
    val hp12 = 12.dp
    val context = LocalContext.current
    // Padding comes before border, so the border is drawn 16 dp inside the given bounds. The fill
    // turns grey while the box is disabled.
    Box(
        modifier = modifier
            .padding(hp16)
            .border(1.dp, Color(0xFFD7DCE5), RoundedCornerShape(4.dp))
            .background(
                color = if (isEnabled) Color.White else Color(0xFFEAEDF4),
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(hp12),
            verticalAlignment = Alignment.Top
        ) {
            // The field takes the width left after the icon and keeps 12 dp from it. It grows to
            // at most four lines, scrolling inside them beyond that, and applies no character
            // limit while typing. Each focus change is forwarded to the caller.
            BasicTextField(
                value = input,
                onValueChange = { input = it },
                modifier = Modifier
                    .weight(1f)
                    .padding(end = hp12)
                    .align(Alignment.CenterVertically)
                    .onFocusChanged { onFocusChanged(it) },
                textStyle = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily
                ),
                enabled = isEnabled,
                maxLines = 4,
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        // The hint is shown only for an empty draft, so a draft of spaces hides
                        // the hint even though it cannot be sent.
                        if (input.isEmpty()) {
                            Text(
                                text = hint,
                                style = TextStyle(
                                    color = Color(0xFFB4C0D3),
                                    fontSize = 15.dp.toSp(),
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = pretendardFamily
                                )
                            )
                        }
                        // The field is drawn after the hint in the same TopStart box, so the
                        // cursor starts over the hint's first character.
                        innerTextField()
                    }
                }
            )
            // Bottom alignment keeps the icon at the last line as the field grows. Unlike the
            // header icons, this tap area uses the default ripple.
            Image(
                painter = painterResource(id = sendIcon),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Bottom)
                    .clickable {
                        if (canSend) {
                            // The check uses the String length, which counts UTF-16 units. A
                            // 2000-unit draft is sent, a 2001-unit draft only shows the toast, and
                            // the draft is kept so it can be shortened.
                            if (input.length > maxSendMessageInputLength) {
                                context.showToastCenter(
                                    "메시지는 최대 2,000자까지 입력이 가능합니다."
                                )
                            } else {
                                // The callback gets the draft exactly as typed, including any
                                // leading or trailing whitespace.
                                onSendClick(input)
                                input = ""
                            }
                        }
                    },
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * Maps the view model's input condition onto InputArea and sets a full-width white background
 * behind the padded box.
 */
@Composable
fun InputAreaContainer(
    inputTextCondition: ChatRoomViewModel.InputTextCondition,
    onSendButtonClick: (String) -> Unit,
    onFocusChanged: (FocusState) -> Unit = {},
) {
    InputArea(
        isEnabled = inputTextCondition.isEnabled,
        hint = inputTextCondition.hint,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        onSendClick = onSendButtonClick,
        onFocusChanged = onFocusChanged
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF0F5FF
)
@Composable
fun InputAreaPreview_Disabled(modifier: Modifier = Modifier) {
    // Shows the disabled state: a grey fill, an inert field and the hint text, with the send icon
    // in its off state.
    InputArea(
        isEnabled = false,
        hint = "대화 불가능한 사용자입니다.",
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF0F5FF
)
@Composable
fun InputAreaPreview_Enabled_Empty(modifier: Modifier = Modifier) {
    InputArea(
        isEnabled = true,
        hint = "XX님에게 메시지 보내기",
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF0F5FF
)
@Composable
fun InputAreaPreview_Enabled_Fill(modifier: Modifier = Modifier) {
    InputArea(
        isEnabled = true,
        hint = "XX님에게 메시지 보내기",
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Draws a fixed 240 by 310 dp clickable card for a shared link. The square 240 dp image leaves 70
 * dp of the card's height for the title and URL, and each of those is limited to two lines ending
 * in an ellipsis.
 */
@Composable
fun LinkCard(
    linkTitle: String,
    linkUrl: String,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        onClick = onClick,
        modifier = modifier
            .size(240.dp, 310.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color(0xFFD7DCE5))
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // Coil loads imageUrl asynchronously. ContentScale.Fit keeps the whole image visible
            // inside the square, leaving blank bands when its aspect ratio differs.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(240.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                text = linkTitle,
                modifier = Modifier
                    .padding(start = 10.dp, top = 10.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Bold
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = linkUrl,
                modifier = Modifier
                    .padding(start = 10.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp()
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF0F5FF
)
@Composable
fun LinkCardPreview() {
    LinkCard(
        linkTitle = "Naver",
        linkUrl = "https://m.search.naver.com",
        imageUrl = "https://s.pstatic.net/static/www/mobile/edit/20221121/mobile_161718232534.png",
        onClick = {}
    )
}

/**
 * Shows a single-line system notice inside a grey rounded pill.
 */
@Composable
fun SystemChatViewContent(
    modifier: Modifier = Modifier,
    message: String,
) {
    // Background comes before padding, so the 16 dp and 2 dp padding falls inside the pill.
    // TextHtml receives the message with a color written as a hex string, a 13f size and a font
    // resource.
    TextHtml(
        modifier
            .background(Color(0xFFEAEDF4), RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 2.dp),
        message,
        "#FF5C667B",
        13.0f,
        R.font.common_font_family,
        maxLines = 1
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF0F5FF
)
@Composable
fun SystemChatViewContentPreview() {
    SystemChatViewContent(
        message = "안녕하세요. 시스템 메시지 입니다."
    )
}

/**
 * Resolves the profile image url and the fallback drawable.
 * Relative image paths are prefixed with the image server matching [imageType].
 */
internal fun getProfileImageSrc(
    imageType: String?,
    profileImage: String?,
    defaultImage: String?,
    preferences: PrefDefault?,
): Pair<String?, Int> {
    // A non-null defaultImage takes priority. Any value other than "company" gives the person
    // icon, even when imageType is "company". Only when defaultImage is null does imageType pick
    // the drawable.
    val defaultRes = defaultImage?.let {
        when (it) {
            "company" -> R.drawable.ico_company_32
            else -> R.drawable.ic_profile_64
        }
    } ?: run {
        when (imageType) {
            "company" -> R.drawable.ico_company_32
            else -> R.drawable.ic_profile_64
        }
    }
    // An empty string or the literal text "null" counts as no image and yields a null URL, leaving
    // the caller only the fallback drawable.
    return Pair(profileImage?.let {
        if (it.isNotEmpty() && it != "null") {
            // Absolute http or https URLs are returned unchanged. Other paths get a server prefix
            // based on imageType: "profile" uses baseProfileImageServer, while "person" and
            // "company" share basePersonCompanyImageServer. For example, imageType "person" and
            // "a/b.png" give that server, a slash, then "a/b.png", while an unknown type gives
            // "/a/b.png".
            val src = it.takeIf { s -> s.startsWith("https://") || s.startsWith("http://") }
                ?: "${
                    when (imageType) {
                        "profile" -> preferences?.baseProfileImageServer
                        "person" -> preferences?.basePersonCompanyImageServer
                        "company" -> preferences?.basePersonCompanyImageServer
                        else -> ""
                    }
                }/$it"
            src
        } else {
            null
        }
    }, defaultRes)
}
