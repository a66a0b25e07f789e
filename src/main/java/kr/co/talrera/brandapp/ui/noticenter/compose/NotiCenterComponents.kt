/*
 * Composable building blocks for a notification center screen: an app bar with back and settings
 * icons above a scrollable category filter row, a two-section notification list with a banner slot
 * and a scroll-to-top button, single notification rows with a per-row overflow menu, and
 * empty-state and footer pieces. Every state that matters, such as the selected category, the list
 * contents and the read flags, arrives through parameters, and every user action leaves through
 * callback lambdas. The only local state is whether the up button shows and whether a row's menu
 * is open. Preview functions feed sample models into the same composables.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import java.util.Date
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.models.NotiCenterCategory
import kr.co.talrera.brandapp.models.NotiCenterListItemModel
import kr.co.talrera.brandapp.models.notiCenterCategories
import kr.co.talrera.brandapp.models.response.BannerResponseModel
import kr.co.talrera.brandapp.ui.compose.SpaceHorizontally
import kr.co.talrera.brandapp.ui.compose.SpaceVertically
import kr.co.talrera.brandapp.ui.compose.RoundedText
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.ui.compose.placeHolderOrMock
import kr.co.talrera.brandapp.ui.compose.toSp
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.scrollStateListener
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Only the illustration is drawn, pinned top-center with a 24dp top gap, so the caller's modifier
 * decides how much space the empty state occupies.
 */
@Composable
fun EmptyList(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        Image(
            painter = painterResource(id = R.drawable.illust_empty_noticenter),
            contentDescription = null,
            modifier = Modifier.padding(top = 24.dp)
        )
    }
}

/**
 * The text column takes weight(1f), so it gets whatever width is left after the fixed 80x40dp
 * button and the 20dp side paddings. Only the button invokes onClick; the rest of the banner does
 * not react to taps.
 */
@Composable
fun EmptyListAndNotEveryPushAgreedBanner(onClick: () -> Unit = {}, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(Color(0xFFEBFFFC))
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "잠깐, 필요한 소식 놓치지 마세요",
                style = TextStyle(color = Color(0xFF373F57), fontSize = 16.dp.toSp(), fontWeight = FontWeight.Bold, fontFamily = notoSansFamily, letterSpacing = -0.5.dp.toSp())
            )
            SpaceVertically(2.dp)
            // The second phrase is a separate Text in a Row rather than a styled span, because
            // only its colour differs and both texts share size, weight and font.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "직무/커리어/이직 소식 받고 ",
                    style = TextStyle(color = Color(0xFF8491A7), fontSize = 13.dp.toSp(), fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, letterSpacing = -0.5.dp.toSp())
                )
                Text(
                    text = "연봉UP",
                    style = TextStyle(color = Color(0xFF4876EF), fontSize = 13.dp.toSp(), fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, letterSpacing = -0.5.dp.toSp())
                )
            }
        }
        RoundedText(
            text = "알림 받기",
            modifier = Modifier.size(80.dp, 40.dp),
            textStyle = TextStyle(
                color = Color.White,
                fontSize = 15.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = -0.5.dp.toSp()
            ),
            containerColor = Color(0xFF4876EF),
            borderColor = Color(0xFF4876EF),
            onClick = onClick
        )
    }
}

/**
 * The composable sets no height of its own, so the preview supplies full width and a 92dp height
 * to show it in a realistic box.
 */
@Preview
@Composable
fun EmptyListAndNotEveryPushAgreedBannerPreview() {
    EmptyListAndNotEveryPushAgreedBanner(modifier = Modifier
        .fillMaxWidth()
        .height(92.dp))
}

@Preview(showBackground = true, heightDp = 640, widthDp = 360, backgroundColor = 0xFFFFFFFF)
@Composable
fun EmptyListPreview() {
    EmptyList()
}

/**
 * A fixed 88dp footer with a note about which notifications are shown.
 */
@Composable
fun LastItem(modifier: Modifier = Modifier) {
    // Background comes before padding, so the grey fills the full 88dp while the text starts 16dp
    // down.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(88.dp)
            .background(Color(0xFFF4F6FA))
            .padding(top = 16.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Text(
            text = "최근 30일 이내 알림만 표시됩니다",
            style = TextStyle(fontSize = 12.dp.toSp(), fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, letterSpacing = -0.5.dp.toSp(), color = Color(0xFF8491A7))
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun LastItemPreview() {
    LastItem()
}

/**
 * The filter chips scroll horizontally while the mark-all-read label stays pinned at the end,
 * because the LazyRow takes weight(1f) and the label sits outside it. The selected chip comes only
 * from the filter parameter; nothing here updates it, so the caller must pass a new filter after
 * onCategoryClick.
 */
@Composable
fun NotiCategoryRow(
    filter: NotiCenterCategory,
    modifier: Modifier = Modifier,
    onCategoryClick: (NotiCenterCategory) -> Unit = {},
    onAllReadClick: () -> Unit = {}
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // spacedBy(8.dp) also applies between the leading 20dp spacer item and the first chip, so
        // the first chip starts 28dp from the edge. The spacer is a list item, so it scrolls away
        // with the chips.
        LazyRow(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            item {
                SpaceHorizontally(20.dp)
            }
            // Each category in notiCenterCategories gets one NotiCategoryItem, which receives the
            // current filter so it can compare itself against it.
            items(notiCenterCategories) {
                NotiCategoryItem(it, filter, onCategoryClick)
            }
        }
        SpaceHorizontally(8.dp)
        // A remembered interaction source with indication = null gives the label a tap target with
        // no ripple. The same pattern is used for every clickable in this file.
        val interactionSource = remember { MutableInteractionSource() }
        Text(
            text = "모두 읽음",
            modifier = Modifier.clickable (
                interactionSource = interactionSource,
                indication = null,
                onClick = onAllReadClick
            ),
            style = TextStyle(color = Color(0xFF5C667B), fontSize = 14.dp.toSp(), fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, letterSpacing = -0.5.dp.toSp())
        )
        SpaceHorizontally(20.dp)
    }
}

@Preview(showBackground = true, heightDp = 48, backgroundColor = 0xFFFFFFFF)
@Composable
fun NotiCategoryRowPreview() {
    NotiCategoryRow(NotiCenterCategory.Career)
}

/**
 * Stacks a 52dp title row, a 1dp divider and a 48dp category row, for 101dp of content on a white
 * background. The category state and every click handler belong to the caller, and category is
 * forwarded unchanged as the row's filter.
 */
@Composable
fun NotiCenterAppbar(
    category: NotiCenterCategory,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onCategoryClick: (NotiCenterCategory) -> Unit = {},
    onAllReadClick: () -> Unit = {},
    onSettingClick: () -> Unit = {}
) {
    // The caller's modifier comes before the white background, so any size or padding the caller
    // sets is applied before the white is drawn.
    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val backClickInteractionSource = remember { MutableInteractionSource() }
            // Because clickable comes first, the tap area includes the 20dp start padding: 20dp of
            // padding plus 24dp of content makes a 44dp-wide target spanning the row height.
            // ContentScale.None draws the icon at its own size instead of stretching it.
            Image(
                painter = painterResource(id = R.drawable.ic_noticenter_back),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        interactionSource = backClickInteractionSource,
                        indication = null,
                        onClick = onBackClick
                    )
                    .padding(start = 20.dp)
                    .width(24.dp)
                    .fillMaxHeight(),
                contentScale = ContentScale.None
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "알림",
                modifier = Modifier
                    .weight(1f),
                style = TextStyle(color = Color(0xFF373F57), fontSize = 17.dp.toSp(), fontWeight = FontWeight.Bold, fontFamily = notoSansFamily, letterSpacing = (-0.5).dp.toSp()),
                maxLines = 1
            )
            val settingClickInteractionSource = remember { MutableInteractionSource() }
            // Here size comes before clickable, so the settings tap target is exactly the 24dp
            // icon, smaller than the back button's target.
            Image(
                painter = painterResource(id = R.drawable.ic_noticenter_setting),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = settingClickInteractionSource,
                        indication = null,
                        onClick = onSettingClick
                    )
            )
            SpaceHorizontally(20.dp)
        }
        // This background-coloured 1dp Spacer draws the line between the title row and the
        // category row.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0xFFEAEDF4)))
        NotiCategoryRow(
            filter = category,
            onCategoryClick = onCategoryClick,
            onAllReadClick = onAllReadClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        )
    }
}

@Preview
@Composable
fun NotiCenterAppbarPreview() {
    NotiCenterAppbar(NotiCenterCategory.Recruit)
}

@Preview(showBackground = true, widthDp = 360, backgroundColor = 0xFFFFFFFF)
@Composable
fun NotificationItemPreview_read() {
    NotiCenterListItem(
        model = NotiCenterListItemModel(
            title = "입사지원 완료",
            msg = "(주)한빛상사에 입사지원을 완료하셨습니다. (주)한빛상사에 입사지원을 완료하셨습니다. (주)한빛상사에 입사지원을 완료하셨습니다.",
            dateTimeString = "13:30",
            date = Date(),
            icon = R.drawable.ic_noticenter_etc
        ),
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview(showBackground = true, widthDp = 360, backgroundColor = 0xFFFFFFFF)
@Composable
fun NotificationItemPreview_unread() {
    NotiCenterListItem(
        model = NotiCenterListItemModel(
            title = "입사지원 완료",
            msg = "(주)한빛상사에 입사지원을 완료하셨습니다. (주)한빛상사에 입사지원을 완료하셨습니다. (주)한빛상사에 입사지원을 완료하셨습니다.",
            dateTimeString = "13:13",
            date = Date(),
            icon = R.drawable.ic_noticenter_etc,
            read = false
        ),
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Shows the banner title and image in a 92dp tappable strip. The image model is null when imgSrc
 * is null; otherwise an absolute http or https URL is used unchanged, and any other value, such as
 * "top/a.png", is appended after the host prefix.
 */
@Composable
fun NotiCenterBanner(banner: BannerResponseModel.Data.NotifTopBanner, onClick: () -> Unit = {}) {
    // Relative image paths are resolved against the banner image host
    val imageModel = banner.imgSrc?.let { imgSrc ->
        if (imgSrc.startsWith("http://") || imgSrc.startsWith("https://")) {
            imgSrc
        } else {
            "https://www.images.example/$imgSrc"
        }
    }

    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(92.dp)
            .background(Color(0xFFEFF5FF))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // The analytics event fires on every tap, before the caller's onClick runs.
                GAFabricAnalytics.sendEventMessenger("notification_content_banner")
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null title shows as empty text. weight(1f) lets the title use the width left after the
        // 80dp image and its 24dp end padding.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp),
            text = banner.title ?: "",
            style = TextStyle(
                fontSize = 15.dp.toSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = notoSansFamily,
                letterSpacing = 0.dp.toSp(),
                color = Color(0xFF373F57))
        )
        // Padding is applied before size and clip, so the rounded 80x60dp crop sits inside the
        // 24dp end margin.
        AsyncImage(
            model = imageModel,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 24.dp)
                .size(80.dp, 60.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = placeHolderOrMock(),
            contentScale = ContentScale.Crop
        )
    }
}

@Preview
@Composable
fun NotiCenterBannerPreview() {
    NotiCenterBanner(
        BannerResponseModel.Data.NotifTopBanner(title = "타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀타이틀")
    )
}

/**
 * Builds one LazyColumn in this order: a today header, the today items and a today footer (all
 * only when today is non-empty), then the banner item, then a divider (only when both lists are
 * non-empty), then the older items, then a closing footer. For example, two today and three older
 * items give 10 entries, while an empty today list gives banner, three items and footer. The
 * banner item is always emitted, even when banner is null.
 */
@Composable
fun NotiCenterList(
    notiListToday: List<NotiCenterListItemModel>,
    notiListNotToday: List<NotiCenterListItemModel>,
    modifier: Modifier = Modifier,
    onItemClick: (NotiCenterListItemModel) -> Unit = {},
    onItemSelect: (NotiCenterListItemModel) -> Unit = {},
    banner: BannerResponseModel.Data.NotifTopBanner? = null,
    onBannerClick: () -> Unit = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // This remembered flag is the only state tying the scroll listener to the up button
        // overlay.
        var showFab by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()

        val listState = rememberLazyListState()

        // The listener reports whether the list is at its top, and the flag is inverted so the up
        // button shows only after the user has scrolled away from the top.
        listState.scrollStateListener { isAtTop ->
            showFab = isAtTop.not()
        }

        // The list fills the Box. The up button is declared after the list in the same Box, so it
        // draws on top of it.
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(Color(0xFFF4F6FA)),
            state = listState,
        ) {
            // The three today entries appear or disappear together, so there is never a lone
            // header or footer.
            if (notiListToday.isNotEmpty()) {
                item {
                    TodayHeaderItem()
                }
                items(notiListToday) {
                    NotiCenterListItemContent(it, onItemClick, onItemSelect)
                }
                item {
                    TodayFooterItem()
                }
            }

            // The banner item sits between the two sections, and it is the first entry when there
            // are no today items.
            item {
                NotiCenterBannerItem(banner, onBannerClick)
            }

            // Without this check, a divider would appear with only one section present.
            if (notiListToday.isNotEmpty() && notiListNotToday.isNotEmpty()) {
                item {
                    SectionDividerItem()
                }
            }

            items(notiListNotToday) {
                NotiCenterListItemContent(it, onItemClick, onItemSelect)
            }

            item {
                NotTodayFooterItem()
            }
        }


        // The interaction source is remembered inside the if, so it is discarded while the button
        // is hidden and recreated when the button reappears.
        if (showFab) {
            val interactionSource = remember { MutableInteractionSource() }
            Image(
                painter = painterResource(id = R.drawable.ic_fab_up),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 24.dp)
                    .size(40.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        GAFabricAnalytics.sendEventMessenger("notification_content_top")
                        // The scroll goes through a coroutine from rememberCoroutineScope, so it
                        // is tied to this composition and cancelled if the list leaves the screen.
                        scope.launch {
                            listState.scrollToTop()
                        }
                    },
            )
        }
    }
}

/**
 * The same sample list is passed as both sections, so whenever it is non-empty the preview also
 * shows the divider.
 */
@Preview
@Composable
fun NotiCenterListPreview() {
    NotiCenterList(getTestNotiCenterListItemModels(), getTestNotiCenterListItemModels())
}

/**
 * One notification row: read rows share the list's grey background, while unread rows are white
 * with darker title and message colours. onClick is not attached to the row body; it is passed
 * only into NotiCenterDeleteMenuContent along with the menu setter, so it runs only from inside
 * the overflow menu.
 */
@Composable
fun NotiCenterListItem(
    model: NotiCenterListItemModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Bottom padding is 16dp against 8dp at the top, and the message Text below is shifted up 4dp
    // to close the gap under the title row.
    Column(
        modifier = modifier
            .background(color = if (model.read) Color(0xFFF4F6FA) else Color.White)
            .padding(start = 20.dp, top = 8.dp, end = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row owns its menu-open flag. The setter is passed to the menu content so it can
        // close the menu, while tapping the more button opens it and dismissing the menu closes
        // it.
        val (menuIsOpen, setMenuIsOpen) = remember { mutableStateOf(false) }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = model.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp),
                contentScale = ContentScale.FillBounds
            )
            SpaceHorizontally(8.dp)
            Text(
                text = model.title,
                modifier = Modifier
                    .weight(1f),
                style = TextStyle(fontSize = 15.dp.toSp(), fontWeight = FontWeight.Bold, fontFamily = notoSansFamily, color = if (model.read) Color(0xFF8491A7) else Color(0xFF373F57)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The button and the DropdownMenu share this Box, so the menu is placed relative to
            // the more button rather than the whole row.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                val moreBtnInteractionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(
                            interactionSource = moreBtnInteractionSource,
                            indication = null
                        ) {
                            GAFabricAnalytics.sendEventMessenger("notification_content_more")
                            setMenuIsOpen(true)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // While the menu is open, a 24dp rounded square is drawn behind the 40dp icon
                    // as a pressed highlight.
                    if (menuIsOpen) {
                        Spacer(
                            modifier = Modifier
                                .size(24.dp)
                                .background(Color(0xFFEAEDF4), RoundedCornerShape(4.dp))
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.ic_list_menu),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp),
                        contentScale = ContentScale.None,
                    )
                }

                // The theme shapes are copied with extraSmall set to an 8dp corner, and only this
                // DropdownMenu is wrapped in the new theme. The menu container gets rounded
                // corners without changing the shapes used elsewhere.
                val tempShapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(8.dp))
                MaterialTheme(shapes = tempShapes) {
                    // The -4dp vertical offset pulls the menu 4dp up toward the more button.
                    DropdownMenu(
                        expanded = menuIsOpen,
                        onDismissRequest = { setMenuIsOpen(false) },
                        modifier = Modifier.background(Color.White, ),
                        offset = DpOffset(x = 0.dp, y = (-4).dp)
                    ) {
                        NotiCenterDeleteMenuContent(setMenuIsOpen, onClick)
                    }
                }
            }
        }
        // The 28dp start indent equals the 20dp icon plus the 8dp spacer, so the message lines up
        // under the title. The message stops at two lines with an ellipsis.
        Text(
            modifier = Modifier.padding(horizontal = 28.dp).offset(y = (-4).dp),
            text = model.msg,
            style = TextStyle(fontSize = 14.dp.toSp(), fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, letterSpacing = -0.5.dp.toSp(), color = if (model.read) Color(0xFF8491A7) else Color(0xFF5C667B)),
            lineHeight = 20.dp.toSp(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        SpaceVertically(4.dp)
        // dateTimeString is shown as given, with no formatting from date, using the same 28dp
        // indent as the message.
        Text(
            modifier = Modifier.padding(horizontal = 28.dp),
            text = model.dateTimeString,
            style = TextStyle(fontSize = 12.dp.toSp(), fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, letterSpacing = -0.5.dp.toSp(), color = Color(0xFF8491A7))
        )
    }
}
