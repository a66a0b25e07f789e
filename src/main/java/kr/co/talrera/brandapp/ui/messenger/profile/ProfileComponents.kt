/*
 * Compose building blocks for a profile editing screen: a free-text input with a length cap and a
 * live character counter, and a pair of hour dropdowns for a start and end time range. Both leave
 * state to the caller: the text and the selected hour indices are passed in, and edits only flow
 * back through the callbacks. Nothing changes on screen until the caller stores the new value and
 * recomposes. Hours are plain indices 0..23 into timeTextList, which supplies each dropdown's
 * label and its menu entries, and only the dropdown keeps local state, its open or closed flag.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.ui.compose.SpaceHorizontally
import kr.co.talrera.brandapp.ui.compose.SpaceVertically
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.ui.compose.toSp

/**
 * Upper bound on profile text length, used both to reject longer edits and as the denominator
 * shown in the counter.
 */
val maxProfileInputLength = 200
/**
 * Display labels for each hour of the day, where the index is the hour, so index 0 is midnight and
 * index 13 is 1 PM; any selected index passed to the dropdowns must fall within 0..23.
 */
val timeTextList = listOf(
    "오전 0시",
    "오전 1시",
    "오전 2시",
    "오전 3시",
    "오전 4시",
    "오전 5시",
    "오전 6시",
    "오전 7시",
    "오전 8시",
    "오전 9시",
    "오전 10시",
    "오전 11시",
    "오후 12시",
    "오후 1시",
    "오후 2시",
    "오후 3시",
    "오후 4시",
    "오후 5시",
    "오후 6시",
    "오후 7시",
    "오후 8시",
    "오후 9시",
    "오후 10시",
    "오후 11시",
)

/**
 * Multi-line profile text field that takes the Column's remaining height through weight, shows a
 * hint while empty and puts a length counter below it.
 */
@Composable
fun ProfileInputArea(
    text: String,
    onTextChange: (String)-> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpaceVertically(16.dp)

        BasicTextField(
            value = text,
            onValueChange = {
                if (it.length <= maxProfileInputLength) {
                    // Edits longer than the limit are dropped rather than cut short, so a paste
                    // that would take the text from 190 to 210 characters leaves the previous
                    // value in place.
                    onTextChange(it)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
                .onFocusChanged { focusState ->
                },
            textStyle = TextStyle(
                color = Color(0xFF373F57),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = (-0.5).dp.toSp(),
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
            ),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The hint sits under the inner field in the same Box and disappears once the
                    // caller's text is non-empty, since it checks the text passed in and not the
                    // field's pending input.
                    if (text.isEmpty()) {
                        Text(
                            text = "나를 표현하는 한마디, 나의 전문분야, 관심사 \n또는 인사담당자에게 하고 싶은 메시지를\n남겨주셔도 좋습니다:)",
                            style = TextStyle(
                                color = Color(0xFF8491A7),
                                fontSize = 14.dp.toSp(),
                                fontWeight = FontWeight.Normal,
                                fontFamily = notoSansFamily,
                                letterSpacing = (-0.5).dp.toSp(),
                            ),
                        )
                    }
                    // decorationBox must call innerTextField exactly once, or the editable text is
                    // not drawn.
                    innerTextField()
                }
            }
        )

        // The counter reads the caller's text, so 37 characters shows as 37/200자; because longer
        // edits never reach onTextChange, it only goes past the limit if the caller itself passes
        // longer text.
        Text(
            text = "${text.length}/$maxProfileInputLength자",
            modifier = Modifier
                .align(Alignment.End)
                .padding(bottom = 9.dp, end = 12.dp),
            style = TextStyle(
                color = Color(0xFF8491A7),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = -(0.5).dp.toSp(),
            ),
        )
    }
}

/**
 * The start and end dropdowns split the row width equally around a fixed 24dp tilde, and each
 * reports its new hour index through its own callback; nothing here requires the end to come after
 * the start.
 */
@Composable
fun ProfileStartEndTimePicker(
    modifier: Modifier = Modifier,
    startTime: Int,
    onStartTimeSelect: (Int) -> Unit,
    endTime: Int,
    onEndTimeSelect: (Int) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 시작 시간
        ProfileTimeDropdown(
            selectedIndex = startTime,
            onTimeSelect = { onStartTimeSelect(it) },
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
        )

        Text(
            modifier = Modifier
                .width(24.dp),
            text = "~",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(0xFF8491A7),
                fontSize = 15.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = (-0.5).dp.toSp(),
            ),
        )

        // 종료 시간
        ProfileTimeDropdown(
            selectedIndex = endTime,
            onTimeSelect = { onEndTimeSelect(it) },
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
        )
    }
}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 360,
)
/**
 * Preview with start 9 and end 18, which renders as 오전 9시 ~ 오후 6시.
 */
fun ProfileStartEndTimePickerPreview() {
    ProfileStartEndTimePicker(
        modifier = Modifier.fillMaxWidth(),
        startTime = 9,
        onStartTimeSelect = {},
        endTime = 18,
        onEndTimeSelect = {},
    )
}

/**
 * Single hour selector: a bordered clickable row with no ripple shows the current label, and a
 * menu anchored to the same Box lists all 24 labels.
 */
@Composable
fun ProfileTimeDropdown(
    selectedIndex: Int,
    onTimeSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The open flag lives only in this composable, and the remembered interaction source
        // together with indication = null turns off the click ripple.
        var expanded by remember { mutableStateOf(false) }
        val interactionSource = remember { MutableInteractionSource() }

        Row(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = Color(0xFFD7DCE5),
                    ),
                    shape = RoundedCornerShape(4.dp),
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // Tapping toggles the flag, so a second tap on the row closes the menu again.
                    expanded = !expanded
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SpaceHorizontally(12.dp)

            // timeTextList[selectedIndex] throws for any index outside 0..23, so callers must pass
            // a valid hour.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = timeTextList[selectedIndex],
                style = TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp(),
                ),
            )

            Image(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
            )

            SpaceHorizontally(12.dp)
        }

        // A dismiss request, such as tapping outside the menu, sets expanded to false, and
        // selecting an item closes it as well.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Each item maps back to its hour through indexOf, which gives the right index because
            // every label in the list is distinct; for example, choosing 오후 3시 reports 15.
            timeTextList.onEach { time ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = time,
                        )
                    },
                    onClick = {
                        onTimeSelect(timeTextList.indexOf(time))
                        expanded = false
                    }
                )
            }
        }
    }
}

@Composable
@Preview
fun ProfileTimeDropdownPreview() {
    // Preview with index 12, which shows the first afternoon label.
    ProfileTimeDropdown(
        selectedIndex = 12,
        onTimeSelect = {},
        modifier = Modifier.fillMaxWidth(),
    )
}
