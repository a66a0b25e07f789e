/*
 * Renders the long-press menu for a messenger room as a Compose dialog: a title row with the
 * company name, an optional bookmark row and a hide/restore row. The caller owns all state; the
 * three booleans and strings flow in, and taps flow back out only through the callbacks. Neither
 * action row calls onDismissRequest, so the caller must close the dialog itself after handling a
 * bookmark or hide tap. The preview feeds an over-long name to show the single-line ellipsis.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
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
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.ui.compose.toSp

/**
 * Stateless: what the menu shows depends only on isBookmarked and isHidden, so the caller must
 * pass fresh values after a toggle for the labels and icons to change. The default no-op lambdas
 * let the menu render, for example in a preview, with no handlers wired.
 */
@Composable
fun MessengerLongClickDialog(
    companyName: String,
    isBookmarked: Boolean,
    isHidden: Boolean,
    onDismissRequest: () -> Unit = {},
    onBookmarkClick: () -> Unit = {},
    onHideClick: () -> Unit = {},
) {
    // Compose's Dialog calls onDismissRequest on a back press or a tap outside the card; that is
    // the only route to dismissal inside this function.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        // clip comes before background so the light fill is cut to the 8dp rounded corners; in the
        // reverse order the fill would paint square corners.
        Box(
            Modifier
                .wrapContentSize(Alignment.Center)
                .width(width = 260.dp)
                .clip(
                    shape = RoundedCornerShape(8.dp)
                )
                .background(color = Color(0xFFF8F8F8)),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title row keeps a fixed 50dp height like the action rows, so the card's
                // height grows in 50dp steps plus dividers. Not hidden, it is 3 × 50dp with two
                // dividers; hidden, 2 × 50dp with one divider.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 50.dp)
                        .padding(horizontal = 20.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // maxLines = 1 with ellipsis keeps a long company name from pushing the rows
                    // down, so the fixed heights above stay correct.
                    Text(
                        text = companyName,
                        modifier = Modifier,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = Color(0xFF222222),
                            fontSize = 16.dp.toSp(),
                            fontFamily = notoSansFamily,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = (-0.2).dp.toSp(),
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
                // A hidden room gets no bookmark option: the row and the divider above it are left
                // out together, so no stray divider remains.
                if (!isHidden) {
                    Divider(
                        color = Color(0xFFE5E5E5)
                    )
                    // clickable is applied before padding, so the touch target spans the full 50dp
                    // row, including the 20dp side insets, not just the icon and text.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = 50.dp)
                            .clickable(onClick = onBookmarkClick)
                            .padding(horizontal = 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // When the room is bookmarked, the "_unselect" drawable is drawn, matching
                        // the label that offers to remove the bookmark; otherwise the "_select"
                        // drawable matches the label that offers to add one.
                        Image(
                            painter = painterResource(
                                if (isBookmarked) {
                                    R.drawable.icon_longclick_popup_bookmard_unselect
                                } else {
                                    R.drawable.icon_longclick_popup_bookmard_select
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        // The label names the action a tap will perform, not the current state.
                        // Bookmarked gives "remove bookmark" and not bookmarked gives "bookmark".
                        Text(
                            text = if (isBookmarked) "북마크 해제하기" else "북마크 하기",
                            modifier = Modifier
                                .padding(
                                    start = 8.dp
                                ),
                            style = TextStyle(
                                color = Color(0xFF3A3A3A),
                                fontSize = 14.dp.toSp(),
                                fontFamily = notoSansFamily,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = (-0.2).dp.toSp(),
                            ),
                        )
                    }
                }
                // This divider is always drawn, because the hide row always follows either the
                // bookmark row or the title.
                Divider(
                    color = Color(0xFFE5E5E5)
                )
                // The hide row appears in both states and acts as a toggle. onHideClick fires
                // either way, so the caller decides from isHidden whether to hide or restore.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 50.dp)
                        .clickable(onClick = onHideClick)
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(
                            if (isHidden) {
                                R.drawable.icon_hide_cancel_room
                            } else {
                                R.drawable.icon_hide_room
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    // Like the bookmark label, the text offers the opposite of the current state:
                    // "restore" when hidden and "hide room" when not.
                    Text(
                        text = if (isHidden) "복구하기" else "방 숨기기",
                        modifier = Modifier
                            .padding(
                                start = 8.dp
                            ),
                        style = TextStyle(
                            color = Color(0xFF3A3A3A),
                            fontSize = 14.dp.toSp(),
                            fontFamily = notoSansFamily,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = (-0.2).dp.toSp(),
                        ),
                    )
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
    widthDp = 360,
    heightDp = 640,
    backgroundColor = 0xFFFFFFFF
)
@Composable
fun MessengerLongClickDialogPreview() {
    // isBookmarked = true with isHidden = false shows all three rows, with the bookmark row in its
    // "remove" form. The repeated name checks that the title truncates to one line at the 260dp
    // width.
    MessengerLongClickDialog(
        companyName = "가나다 상사 가나다 상사 가나다 상사 가나다 상사 가나다 상사 가나다 상사 ",
        isBookmarked = true,
        isHidden = false
    )
}
