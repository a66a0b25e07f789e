/*
 * Draws a text message from the other party, left-aligned, with the profile photo and name when
 * isShowProfileImage is set. The bubble, time, tooltip and link card are indented 40dp, which
 * equals the 32dp photo plus the 8dp gap. The caller handles selection: a long press calls
 * setIndexState, and the caller passes isShowTooltip back in. Choosing copy or report in the
 * tooltip runs the action and then calls resetState.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.framework.util.StringUtil
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatTimeText
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

/**
 * 상대가 보낸 일반 메시지. 새 발신 묶음이면 프로필 사진과 이름, 말풍선 오른쪽에 시간.
 * 누르면 onClick(선택 해제 후 전체보기/링크), 길게 누르면 툴팁(복사/신고)을 연다. 사진을 누르면 onItemClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OthersTextChatView(
    item: GetMessageResponse.Data.Message,
    modifier: Modifier = Modifier,
    isFirstChat: Boolean,
    onReport: () -> Unit,
    onCopy: (String) -> Unit,
    onSelect: () -> Unit,
    onClick: () -> Unit,
    onItemClick: () -> Unit,
    isShowProfileName: Boolean,
    isShowProfileImage: Boolean,
    profileImage: String?,
    @DrawableRes backupProfileImage: Int,
    profileName: String?,
    isShowTooltip: Boolean,
    setIndexState: () -> Unit,
    resetState: () -> Unit,
) {
    Column(modifier.padding(start = 20.dp, end = 20.dp, top = if (isFirstChat) 16.dp else 5.dp)) {
        ChatDateHeader(item, isShowProfileName)
        // Photo and name depend only on isShowProfileImage; isShowProfileName here only controls
        // the date header.
        if (isShowProfileImage) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = profileImage ?: backupProfileImage,
                    contentDescription = null,
                    placeholder = painterResource(backupProfileImage),
                    modifier = Modifier.size(32.dp).clip(CircleShape).clickable(onClick = onItemClick)
                )
                Spacer(Modifier.width(8.dp))
                Text(profileName ?: "", style = chatTextStyle.copy(color = Color(0xFF5C667B), fontSize = 14.dp.toSp()))
            }
        }
        Row(Modifier.padding(start = 40.dp), verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = StringUtil.fromHtml(item.chttMsgCnnt ?: "").toString(),
                style = chatTextStyle,
                modifier = Modifier
                    .widthIn(max = 240.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .combinedClickable(onClick = onClick, onLongClick = setIndexState)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            )
            ChatTimeText(chatTime(item))
        }
        if (isShowTooltip) {
            Row(Modifier.padding(start = 40.dp, top = 4.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each tooltip action runs before resetState. Copy passes the raw chttMsgCnnt, not
                // the HTML-converted text shown in the bubble.
                Text("복사", style = chatTextStyle, modifier = Modifier.clickable { onCopy(item.chttMsgCnnt ?: ""); resetState() })
                Text("신고", style = chatTextStyle, modifier = Modifier.clickable { onReport(); resetState() })
            }
        }
        // A tap on the link card calls onSelect, while a tap on the bubble calls onClick.
        Row(Modifier.padding(start = 40.dp)) { ChatLinkCard(item, onSelect) }
    }
}
