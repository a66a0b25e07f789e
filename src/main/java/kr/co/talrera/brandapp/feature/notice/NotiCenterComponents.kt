/*
 * Builds the Compose UI of a notification center: a top app bar with back and settings icons above
 * a horizontally scrolling category row with a read-all action, a lazily scrolled notification
 * list, a promotional banner row, empty-state visuals and previews. NotiCenterList lays out
 * today's items, an optional banner and older items in one LazyColumn, and shows a scroll-to-top
 * button once the list has left its top. Each list row keeps its own overflow-menu state and
 * reports deletion upward through a callback, while clicks on a whole row go through the modifier
 * the list supplies. All state here is local UI state held with remember; data and actions arrive
 * as parameters and lambdas, and several taps also send a named event through the analytics object
 * taken from the current Context.
 */
package kr.co.talrera.brandapp.feature.notice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.libraries.components.RoundedText
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.components.compose.scrollStateListener
import kr.co.talrera.brandapp.libraries.components.placeHolderOrMock
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.framework.di.getGAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.NotiCenterCategory
import kr.co.talrera.brandapp.models.remote.NotiCenterListItemModel
import kr.co.talrera.brandapp.models.remote.notiCenterCategories
import kr.co.talrera.brandapp.models.remote.response.BannerResponseModel
import java.util.Date

/**
 * Renders the whole list inside a Box so the scroll-to-top button can float over the LazyColumn.
 * Entries come in this order: if notiListToday has items, a NotiTopBannerItem, the today rows and
 * a NotiTopBannerItem(isLast = true); then the banner slot; then, only if both lists have items,
 * another NotiTopBannerItem(isLast = true); then the older rows and the LastItem footer. Row taps
 * call onItemClick, and each row's own menu action calls onDeleteClick.
 */
@Composable
fun NotiCenterList(
    notiListToday: List<NotiCenterListItemModel>,
    notiListNotToday: List<NotiCenterListItemModel>,
    modifier: Modifier = Modifier,
    onItemClick: (NotiCenterListItemModel) -> Unit = {},
    onDeleteClick: (NotiCenterListItemModel) -> Unit = {},
    banner: BannerResponseModel.Data.NotifTopBanner? = null,
    onBannerClick: () -> Unit = {},
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Starts false, so the button is hidden on first composition; it changes only through the
        // scrollStateListener callback below.
        var scrollTopVisible by remember { mutableStateOf(value = false) }
        // Scope tied to this composition, needed because animateScrollToItem is a suspend call
        // started from a click handler.
        val scope = rememberCoroutineScope()
        // Shared by the LazyColumn and the listener, so both observe and drive the same scroll
        // position.
        val state = rememberLazyListState()
        val analytics = LocalContext.current.getGAFabricAnalytics()

        // The callback's Boolean is negated: while it reports the list is at the top the button
        // stays hidden, otherwise it is shown.
        scrollStateListener(
            listState = state,
            onTopChanged = { scrollTopVisible = it.not() },
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFFF4F6FA)),
            state = state,
        ) {
            // The today block is skipped entirely when empty, so its header and closing item never
            // appear with nothing between them.
            if (notiListToday.isNotEmpty()) {
                item {
                    NotiTopBannerItem()
                }
                // Each row gets its own clickable modifier bound to that item, so a tap anywhere
                // on the row reports onItemClick, separately from the menu's delete.
                items(items = notiListToday) { item ->
                    NotiCenterListItem(
                        model = item,
                        modifier = Modifier.clickable { onItemClick(item) },
                        onClick = { onDeleteClick(item) },
                    )
                }
                item {
                    NotiTopBannerItem(isLast = true)
                }
            }
            // This item is added even when banner is null; run on null does nothing, so the slot
            // composes to no content instead of being left out.
            item {
                banner?.run {
                    NotiCenterBanner(
                        banner = this,
                        onClick = onBannerClick,
                    )
                }
            }
            // Example: with 2 today items and 3 older ones, this adds a NotiTopBannerItem(isLast =
            // true) after the banner slot; with 0 today items, the older rows follow the banner
            // slot directly.
            if (notiListToday.isNotEmpty() && notiListNotToday.isNotEmpty()) {
                item {
                    NotiTopBannerItem(isLast = true)
                }
            }
            items(items = notiListNotToday) { item ->
                NotiCenterListItem(
                    model = item,
                    modifier = Modifier.clickable { onItemClick(item) },
                    onClick = { onDeleteClick(item) },
                )
            }
            // The footer always closes the list, also when both lists are empty.
            item {
                LastItem()
            }
        }
        if (scrollTopVisible) {
            // Drawn after the LazyColumn in the same Box, so it sits on top of the list at the
            // bottom-end corner; null indication removes the ripple, and that clickable overload
            // requires the remembered interaction source.
            Image(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 24.dp)
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // The event is sent once per tap, before the scroll starts.
                        analytics.sendEventMessenger("notification_content_top")
                        scope.launch {
                            // Scrolls back to index 0, the first entry, whichever block that
                            // happens to be.
                            state.animateScrollToItem(index = 0)
                        }
                    },
                painter = painterResource(id = R.drawable.ic_fab_up),
                contentDescription = null,
            )
        }
    }
}

/**
 * Draws one notification row: icon, one-line title and overflow button, then up to two lines of
 * message and the time string. model.read picks the background and text colors: unread rows get a
 * white background and darker text, while read rows take the list's background color. onClick is
 * not a row tap; it runs only from the overflow menu's delete entry, and the row tap comes from
 * the caller's modifier.
 */
@Composable
fun NotiCenterListItem(
    model: NotiCenterListItemModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(color = if (model.read.not()) Color.White else Color(0xFFF4F6FA))
            .padding(start = 20.dp, top = 8.dp, end = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Menu state belongs to this row alone, so opening one row's menu does not affect any
        // other row.
        var moreMenuShown by remember { mutableStateOf(value = false) }
        val analytics = LocalContext.current.getGAFabricAnalytics()

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                modifier = Modifier
                    .size(20.dp),
                painter = painterResource(id = model.icon),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
            SpaceHorizontally(space = 8.dp)
            // Weight 1f gives the title all the width left after the 20dp icon, the 8dp gap and
            // the 40dp button, so long titles are ellipsized instead of pushing the button out.
            Text(
                modifier = Modifier.weight(weight = 1f),
                text = model.title,
                style = TextStyle(
                    color = if (model.read.not()) Color(0xFF373F57) else Color(0xFF8491A7),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                    fontSize = 15.dp.toSp(),
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The outer Box anchors the DropdownMenu to the 40dp button, so the menu opens next to
            // it.
            Box {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(shape = RoundedCornerShape(size = 4.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            analytics.sendEventMessenger("notification_content_more")
                            moreMenuShown = true
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // Drawn before the icon in the same Box, so the 24dp tinted square shows
                    // behind the icon while the menu is open.
                    if (moreMenuShown) {
                        Spacer(
                            modifier = Modifier
                                .size(24.dp)
                                .background(
                                    color = Color(0xFFEAEDF4),
                                    shape = RoundedCornerShape(size = 4.dp),
                                ),
                        )
                    }
                    // The touch target is the enclosing 40dp Box; ContentScale.None draws the
                    // drawable at its own size, centered inside it.
                    Image(
                        modifier = Modifier.size(40.dp),
                        painter = painterResource(id = R.drawable.ic_list_menu),
                        contentDescription = "더보기",
                        contentScale = ContentScale.None,
                    )
                }
                // Rounds the dropdown menu's corners.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(size = 8.dp)),
                ) {
                    // expanded follows moreMenuShown only; a dismiss request such as a tap outside
                    // sets it false, and the -4dp y offset lifts the menu toward the button.
                    DropdownMenu(
                        modifier = Modifier
                            .background(color = Color.White),
                        expanded = moreMenuShown,
                        onDismissRequest = { moreMenuShown = false },
                        offset = DpOffset(x = 0.dp, y = (-4).dp),
                    ) {
                        // The caller's callback runs first and the menu closes afterwards; closing
                        // only changes this row's local state.
                        DeleteMenuItem(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(id = R.string.notification_menu_delete_only_this),
                            onClick = {
                                onClick()
                                moreMenuShown = false
                            },
                        )
                    }
                }
            }
        }
        // A 28dp horizontal padding equals the 20dp icon plus the 8dp gap, so the message starts
        // under the title text; the -4dp offset shifts it up visually without changing the space
        // it takes in the Column.
        Text(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .offset(y = (-4).dp),
            text = model.msg,
            style = TextStyle(
                color = if (model.read.not()) Color(0xFF5C667B) else Color(0xFF8491A7),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily,
                fontSize = 14.dp.toSp(),
            ),
            lineHeight = 20.dp.toSp(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        SpaceVertically(space = 4.dp)
        // The time uses the same 28dp indent, and its color is the same whether the row is read or
        // not.
        Text(
            modifier = Modifier.padding(horizontal = 28.dp),
            text = model.dateTimeString,
            style = TextStyle(
                color = Color(0xFF8491A7),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily,
                fontSize = 12.dp.toSp(),
            ),
        )
    }
}

/**
 * Banner row: the title on the left takes the remaining width, an 80 by 60dp cropped image sits on
 * the right, and the whole 92dp-high row is tappable. srcUrl is null when imgSrc is null, and that
 * null is passed straight to AsyncImage as its model.
 */
@Composable
fun NotiCenterBanner(
    banner: BannerResponseModel.Data.NotifTopBanner,
    onClick: () -> Unit = {},
) {
    // Relative image paths are resolved against the banner host.
    val srcUrl = banner.imgSrc?.let {
        if (it.startsWith("http://") || it.startsWith("https://")) {
            it
        } else {
            "https://images.example/$it"
        }
    }
    val analytics = LocalContext.current.getGAFabricAnalytics()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(92.dp)
            .background(color = Color(0xFFEFF5FF))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // The event is sent before onClick, so it is recorded even if onClick navigates
                // away.
                analytics.sendEventMessenger("notification_content_banner")
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null title is shown as empty text; no maxLines is set, so a long title wraps within
        // the fixed 92dp height.
        Text(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(horizontal = 24.dp),
            text = banner.title.orEmpty(),
            style = TextStyle(
                color = Color(0xFF373F57),
                fontWeight = FontWeight.Bold,
                fontFamily = pretendardFamily,
                fontSize = 15.dp.toSp(),
            ),
        )
        AsyncImage(
            modifier = Modifier
                .padding(end = 24.dp)
                .size(width = 80.dp, height = 60.dp)
                .clip(shape = RoundedCornerShape(size = 8.dp)),
            model = srcUrl,
            contentDescription = null,
            placeholder = placeHolderOrMock(),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * App bar: a 52dp row with the back icon, the title and the settings icon, then a 1dp divider,
 * then the 48dp category row. filter, onCategorySelect and onReadAll are passed to NotiCategoryRow
 * unchanged.
 */
@Composable
fun NotiCenterAppbar(
    filter: NotiCenterCategory,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onCategorySelect: (NotiCenterCategory) -> Unit = {},
    onReadAll: () -> Unit = {},
    onSettingClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // clickable comes before padding and width in the chain, so the tap area covers the
            // 20dp start padding as well as the 24dp icon, 44dp wide in all; the settings icon
            // applies size first, so its target is only 24dp.
            Image(
                modifier = Modifier
                    .clickable(
                        onClick = onBackClick,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    )
                    .padding(start = 20.dp)
                    .width(24.dp)
                    .fillMaxHeight(),
                painter = painterResource(id = R.drawable.ic_noticenter_back),
                contentScale = ContentScale.None,
                contentDescription = "뒤로 가기",
            )
            Spacer(Modifier.width(8.dp))
            // Weight 1f lets the title take the free space, which pushes the settings icon to the
            // end of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = "알림",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                    fontSize = 17.dp.toSp(),
                ),
                maxLines = 1,
            )
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        onClick = onSettingClick,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ),
                painter = painterResource(id = R.drawable.ic_noticenter_setting),
                contentDescription = "알림 설정",
            )
            SpaceHorizontally(space = 20.dp)
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = Color(0xFFEAEDF4)),
        )
        NotiCategoryRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onSelect = onCategorySelect,
            onReadAll = onReadAll,
            filter = filter,
        )
    }
}

/**
 * Category strip: a LazyRow of every entry in notiCenterCategories, led by NotiCategorySpacer,
 * followed by a read-all text with 8dp before it and 20dp after it. The LazyRow's weight gives it
 * all the width the text leaves, so the categories scroll horizontally while the action stays in
 * place. filter and onSelect reach each NotiCategoryItem as they are; this composable keeps no
 * selection state.
 */
@Composable
fun NotiCategoryRow(
    filter: NotiCenterCategory,
    modifier: Modifier = Modifier,
    onSelect: (NotiCenterCategory) -> Unit = {},
    onReadAll: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // spacedBy also places 8dp between the leading spacer and the first category.
        LazyRow(
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 1f),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            item {
                NotiCategorySpacer()
            }
            // Categories are read by position, so they appear in the list's own order.
            items(count = notiCenterCategories.size) { index ->
                val category = notiCenterCategories[index]
                NotiCategoryItem(
                    category = category,
                    onSelect = onSelect,
                    filter = filter,
                )
            }
        }
        SpaceHorizontally(space = 8.dp)
        // A tap forwards to onReadAll, with no ripple.
        Text(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onReadAll() },
                ),
            text = "모두 읽음",
            style = TextStyle(
                color = Color(0xFF5C667B),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily,
                fontSize = 14.dp.toSp(),
            ),
        )
        SpaceHorizontally(space = 20.dp)
    }
}

/**
 * Empty state: the illustration sits 24dp below the top of whatever area the caller's modifier
 * provides.
 */
@Composable
fun EmptyList(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        Image(
            painter = painterResource(id = R.drawable.illust_empty_noticenter),
            contentDescription = null,
            modifier = Modifier.padding(top = 24.dp),
        )
    }
}

/**
 * Footer used as the final LazyColumn item: 88dp tall, with the text 16dp from its top, on the
 * same background color as the list.
 */
@Composable
fun LastItem(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(88.dp)
            .background(color = Color(0xFFF4F6FA))
            .padding(top = 16.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        Text(
            text = "최근 30일 이내 알림만 표시됩니다",
            style = TextStyle(
                color = Color(0xFF8491A7),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily,
                fontSize = 12.dp.toSp(),
            ),
        )
    }
}

/**
 * Prompt banner: a weighted text column on the left with a two-part second line, and an 80 by 40dp
 * RoundedText on the right that calls onClick. onClick is declared before modifier, so a caller
 * passing it by position must pass it first.
 */
@Composable
fun EmptyListAndNotEveryPushAgreedBanner(
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(color = Color(0xFFEBFFFC))
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            modifier = Modifier
                .weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "잠깐, 필요한 소식 놓치지 마세요",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                    fontSize = 16.dp.toSp(),
                ),
            )
            SpaceVertically(space = 2.dp)
            // The second line is made of two Text pieces in a Row so the last phrase can take a
            // different color; each piece lays out on its own rather than as one paragraph.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "직무/커리어/이직 소식 받고 ",
                    style = TextStyle(
                        color = Color(0xFF8491A7),
                        fontWeight = FontWeight.Normal,
                        fontFamily = pretendardFamily,
                        fontSize = 13.dp.toSp(),
                    ),
                )
                Text(
                    text = "연봉UP",
                    style = TextStyle(
                        color = Color(0xFF4876EF),
                        fontWeight = FontWeight.Normal,
                        fontFamily = pretendardFamily,
                        fontSize = 13.dp.toSp(),
                    ),
                )
            }
        }
        RoundedText(
            modifier = Modifier
                .size(width = 80.dp, height = 40.dp),
            text = "알림 받기",
            style = TextStyle(
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily,
                fontSize = 15.dp.toSp(),
            ),
            borderColor = Color(0xFF4876EF),
            backgroundColor = Color.Transparent,
            onClick = onClick,
        )
    }
}

@Preview(
    showBackground = true,
    widthDp = 360,
    backgroundColor = 0xFFFFFFFF,
)
/**
 * Preview of a row whose read flag is left at the model's default, next to the unread preview
 * below; the message is long enough to show the two-line ellipsis.
 */
@Composable
fun NotificationItemPreview_read() {
    NotiCenterListItem(
        modifier = Modifier.fillMaxWidth(),
        model = NotiCenterListItemModel(
            title = "입사지원 완료",
            msg = "(주)한빛물류에 입사지원을 완료하셨습니다. (주)한빛물류에 입사지원을 완료하셨습니다. (주)한빛물류에 입사지원을 완료하셨습니다.",
            dateTimeString = "13:30",
            dateTime = Date(),
            icon = R.drawable.ic_noticenter_etc,
        ),
    )
}

@Preview(
    showBackground = true,
    widthDp = 360,
    backgroundColor = 0xFFFFFFFF,
)
/**
 * The same content with read = false, to show the unread colors and background.
 */
@Composable
fun NotificationItemPreview_unread() {
    NotiCenterListItem(
        modifier = Modifier.fillMaxWidth(),
        model = NotiCenterListItemModel(
            title = "입사지원 완료",
            msg = "(주)한빛물류에 입사지원을 완료하셨습니다. (주)한빛물류에 입사지원을 완료하셨습니다. (주)한빛물류에 입사지원을 완료하셨습니다.",
            dateTimeString = "13:13",
            dateTime = Date(),
            read = false,
            icon = R.drawable.ic_noticenter_etc,
        ),
    )
}

@Preview(
    showBackground = true,
    heightDp = 640,
    widthDp = 360,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
fun EmptyListPreview() {
    EmptyList()
}

@Preview
@Composable
fun EmptyListAndNotEveryPushAgreedBannerPreview() {
    EmptyListAndNotEveryPushAgreedBanner(
        modifier = Modifier
            .fillMaxWidth()
            .height(92.dp),
    )
}

@Preview(
    showBackground = true,
    heightDp = 48,
    backgroundColor = 0xFFFFFFFF,
)
/**
 * Uses a fixed filter, so the category row renders with that category passed to every item.
 */
@Composable
fun NotiCategoryRowPreview() {
    NotiCategoryRow(
        modifier = Modifier,
        filter = NotiCenterCategory.Career,
    )
}

@Preview
@Composable
fun NotiCenterAppbarPreview() {
    NotiCenterAppbar(
        modifier = Modifier,
        filter = NotiCenterCategory.Recruit,
    )
}

@Preview
@Composable
fun NotiCenterListPreview() {
    // Passes the same test list as both today and older items, so the blocks and the separator
    // between them all appear.
    NotiCenterList(
        modifier = Modifier,
        notiListToday = getTestNotiCenterListItemModels(),
        notiListNotToday = getTestNotiCenterListItemModels(),
    )
}

@Preview
@Composable
fun NotiCenterBannerPreview() {
    // Gives a long title and no image source, so srcUrl is null and the wrapping of the title can
    // be checked.
    NotiCenterBanner(
        banner = BannerResponseModel.Data.NotifTopBanner(
            title = "타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀",
        ),
    )
}

@Preview
@Composable
fun LastItemPreview() {
    LastItem()
}
