/*
 * Shows a small modal menu for one messenger room after a long press, with a header holding the
 * company name, an optional bookmark row and a hide or restore row. The caller passes the room's
 * current bookmark and hidden flags and receives taps through the callbacks. The composable keeps
 * no state of its own, so labels and icons change only when the caller recomposes it with new
 * flags. A tap on a row only invokes that row's callback and never calls onDismissRequest, so
 * closing the dialog after an action is left to the caller.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp

/**
 * The empty-lambda defaults let the preview, or a caller that ignores an action, pass nothing; a
 * tap on such a row then does nothing.
 */
@Composable
fun MessengerLongClickDialog(
    companyName: String,
    isBookmarked: Boolean,
    isHiddenRoom: Boolean,
    onDismissRequest: () -> Unit = {},
    onBookmarkClick: () -> Unit = {},
    onHideRoomClick: () -> Unit = {},
) {
    // Dialog shows the content in its own window and routes back presses and outside taps to
    // onDismissRequest. The dialog only goes away when this composable leaves composition.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        // The card has a fixed 260 dp width. Because clip comes before background, the light fill
        // is cut to the 8 dp rounded corners.
        Box(
            Modifier
                .wrapContentSize(Alignment.Center)
                .width(260.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFF8F8F8))
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(horizontal = 20.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Long names stay on one line and end in an ellipsis, which the preview's
                    // repeated name exercises. The header uses the same 50 dp height and 20 dp
                    // side padding as the rows below.
                    Text(
                        text = companyName,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = Color(0xFF222222),
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.dp.toSp(),
                            fontFamily = pretendardFamily,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }

                // A hidden room gets no bookmark row, so its menu shows only the header and the
                // restore row. A visible room shows both rows, each preceded by a divider.
                if(!isHiddenRoom) {
                    Divider(color = Color(0xFFE5E5E5))
                    // clickable is applied before padding, so the whole full-width 50 dp row,
                    // padding included, responds to taps.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .clickable {
                                onBookmarkClick()
                            }
                            .padding(horizontal = 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The icon reflects the action the tap will take. When isBookmarked is
                        // true it shows the unselect drawable, next to the label for removing the
                        // bookmark.
                        Image(
                            painterResource(id = if(isBookmarked) R.drawable.icon_longclick_popup_bookmard_unselect else R.drawable.icon_longclick_popup_bookmard_select),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        Text(
                            text = if (isBookmarked) {
                                "북마크 해제하기"
                            } else {
                                "북마크 하기"
                            },
                            style = TextStyle(
                                color = Color(0xFF3A3A3A),
                                fontWeight = FontWeight.Normal,
                                fontFamily = pretendardFamily,
                                fontSize = 14.dp.toSp(),
                            ),
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }

                // This divider and row are shown whatever the flags are.
                Divider(color = Color(0xFFE5E5E5))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clickable {
                            // One callback serves both hiding and restoring, so the handler must
                            // check isHiddenRoom to know which action was chosen.
                            onHideRoomClick()
                        }
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The icon and the label below switch together on isHiddenRoom, between the
                    // restore and hide variants.
                    Image(
                        painterResource(id = if(isHiddenRoom) R.drawable.icon_hide_cancel_room else R.drawable.icon_hide_room),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Text(
                        text = if (isHiddenRoom) {
                            "복구하기"
                        } else {
                            "방 숨기기"
                        },
                        style = TextStyle(
                            color = Color(0xFF3A3A3A),
                            fontWeight = FontWeight.Normal,
                            fontFamily = pretendardFamily,
                            fontSize = 14.dp.toSp(),
                        ),
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        }
    }
}

/**
 * The preview renders a bookmarked, visible room with an over-long name, so both rows and the
 * ellipsis appear. Its callbacks stay at their empty defaults.
 */
@Preview(heightDp = 640, widthDp = 360, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun MessengerLongClickDialogPreview() {
    MessengerLongClickDialog(
        companyName = "예시 회사 예시 회사 예시 회사 예시 회사 예시 회사 예시 회사 ",
        isBookmarked = true,
        isHiddenRoom = false
    )
}
