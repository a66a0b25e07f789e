/*
 * Builds the pieces of the messenger home screen: an app bar with a back icon, a bold title, a
 * dashboard of proposal counts or a prompt to open the resume, a filter picker, empty-list
 * messages, and the row drawn for one chat room. All text goes through the private textStyle
 * helper. That helper takes a size in dp passed through toSp, a colour as an ARGB long and a bold
 * switch, and defaults to dark grey regular text in pretendardFamily. A sample Room and a helper
 * that jumps a LazyListState back to its first item complete the set.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.libraries.components.RoundedImage
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.getProfileImageSrc

// 메신저 홈 화면 조각들: 앱바, 상단 제목, 대쉬보드, 필터 바, 빈 목록, 채팅방 한 줄

@Composable
private fun textStyle(size: Int, color: Long = 0xFF373F57, bold: Boolean = false) = TextStyle(
    color = Color(color),
    fontSize = size.dp.toSp(),
    fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
    fontFamily = pretendardFamily
)

/**
 * A fixed 46dp white bar in which only the back icon is clickable; tapping it calls onBack.
 */
@Composable
fun MessengerAppBar(title: String, prefs: PrefDefault?, subtitle: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .background(Color.White)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(R.drawable.ic_btn_header_back_black),
            contentDescription = "뒤로",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onBack)
        )
        SpaceHorizontally(8.dp)
        Text(title, style = textStyle(17, bold = true))
    }
}

@Composable
fun MessengerTop(modifier: Modifier = Modifier, title: String) {
    // Bold size-20 text; the caller's modifier positions it.
    Text(title, modifier = modifier, style = textStyle(20, bold = true))
}

@Composable
fun MessengerDashboard(ready: Int, complete: Int, total: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(Color(0xFFF0F5FF), RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // The waiting, completed and total counts always appear in this order, each as a blue
        // number above its grey label, spread evenly across the row.
        listOf("대기" to ready, "완료" to complete, "전체" to total).forEach { (label, count) ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("$count", style = textStyle(18, 0xFF4876EF, true))
                Text(label, style = textStyle(13, 0xFF5C667B))
            }
        }
    }
}

@Composable
fun MessengerDashboardNotResumeOpen(modifier: Modifier = Modifier) {
    // Shown in place of the counts, on the same light blue rounded background as the dashboard.
    Text(
        "이력서를 공개하면 기업의 제안을 받을 수 있어요.",
        modifier = modifier
            .background(Color(0xFFF0F5FF), RoundedCornerShape(8.dp))
            .padding(16.dp),
        style = textStyle(14, 0xFF5C667B)
    )
}

/** 현재 필터 이름을 보여주고, 누르면 필터 목록을 열어 고른 필터 이름을 onTextChange 로 넘긴다. */
@Composable
fun MessengerSearchBar(text: String, modifier: Modifier = Modifier, onTextChange: (String) -> Unit) {
    // Remembered across recompositions, so the menu stays open until an item is picked or the menu
    // is dismissed.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
        // Tapping the current filter name or its arrow opens the menu.
        Row(
            modifier = Modifier.clickable { expanded = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text, style = textStyle(15, bold = true))
            Image(painterResource(R.drawable.ic_arrow_down), contentDescription = null, modifier = Modifier.size(16.dp))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Lists every MessengerFilter in declaration order. Picking one closes the menu and
            // hands back only the filter's text, so the caller receives a label string, not the
            // enum value.
            MessengerFilter.values().forEach { filter ->
                DropdownMenuItem(
                    text = { Text(filter.text, style = textStyle(15)) },
                    onClick = {
                        expanded = false
                        onTextChange(filter.text)
                    }
                )
            }
        }
    }
}

@Composable
fun MessengerEmptyList(modifier: Modifier = Modifier, message: String) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The heading is fixed; only the line below comes from the caller.
        Text("아직 받은 메시지가 없어요!", style = textStyle(16, bold = true))
        SpaceVertically(8.dp)
        Text(message, style = textStyle(14, 0xFF5C667B))
    }
}

@Composable
fun MessengerEmptyFilteredList(filterText: String, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // Shows the caller's text centred in whatever space the modifier gives.
        Text(filterText, style = textStyle(16, bold = true))
    }
}

@Composable
fun MessengerRoomItem(room: Room, modifier: Modifier = Modifier, prefDefault: PrefDefault?) {
    // getProfileImageSrc returns a pair, unpacked into the image URL and the fallback image for
    // RoundedImage; the third argument is passed as null.
    val (imageUrl, defaultImage) = getProfileImageSrc(room.imgType, room.profileImg, null, prefDefault)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RoundedImage(imageUrl, defaultImage, Modifier.size(48.dp), Color(0xFFE0E7F0))
        SpaceHorizontally(12.dp)
        // Weight 1f lets the text column take the width left over after the 48dp image and the
        // right-hand column, so long text is cut to one ellipsized line.
        Column(Modifier.weight(1f)) {
            // A room whose memState is "out" shows the withdrawn-company label even if company is
            // set; otherwise a null company shows as empty text.
            Text(
                if (room.memState == "out") "탈퇴한 기업" else room.company ?: "",
                style = textStyle(15, bold = true), maxLines = 1, overflow = TextOverflow.Ellipsis
            )
            // The posting title line is left out entirely when hispTitle is null, so rows can
            // differ in height.
            room.hispTitle?.let { Text(it, style = textStyle(13, 0xFF5C667B), maxLines = 1, overflow = TextOverflow.Ellipsis) }
            Text(room.lastMessage ?: "", style = textStyle(14, 0xFF5C667B), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(room.lastSendDate ?: "", style = textStyle(12, 0xFF878E9B))
            // A null count is treated as 0, and the badge appears only above 0. The count is
            // capped: 5 shows "5", 999 shows "999", and 1000 shows "999+".
            val unread = room.unReadMessageCount ?: 0
            if (unread > 0) {
                Text(
                    if (unread > 999) "999+" else "$unread",
                    modifier = Modifier
                        .background(Color(0xFFFF5A5A), RoundedCornerShape(10.dp))
                        .padding(horizontal = 6.dp),
                    style = textStyle(12, 0xFFFFFFFF)
                )
            }
            // Only an explicit true shows the bookmark icon; null and false both hide it.
            if (room.bookmark == true) {
                Image(painterResource(R.drawable.ic_bookmark_blue), contentDescription = null, modifier = Modifier.size(16.dp))
            }
        }
    }
}

/** 미리보기용 채팅방 */
val mockRoom = Room(
    chttRoomNo = 1L,
    company = "(주)샘플기업",
    hispTitle = "UXUI 기획 담당자",
    lastMessage = "안녕하세요.",
    lastSendDate = "2023-12-24 11:11:11",
    unReadMessageCount = 0,
    bookmark = true
)

/** 목록 맨 위로 스크롤 */
suspend fun LazyListState.scrollToTopAction() = scrollToItem(0)
