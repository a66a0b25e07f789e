/*
 * Builds the Compose pieces of a profile disclosure settings screen: a length-limited text input
 * with a live character counter, and a start-to-end hour picker made of two dropdowns. Every
 * composable is stateless toward its caller, so text and selected hours come in as parameters and
 * changes go back out through callbacks for the caller to store and pass back in. Hours travel as
 * indexes into timeTextList, where the index equals the hour of the day, so a picker value must
 * stay between 0 and 23. Only the dropdown keeps local state, and that state is just whether its
 * menu is open.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.framework.di.getGAFabricAnalytics

// 프로필 공개 설정 - 입력 영역 max 글자 수
val maxProfileInputLength = 200

// 시간 선택 DropDown 항목 (index = 시)
val timeTextList: List<String> = listOf(
    "오전 0시", "오전 1시", "오전 2시", "오전 3시", "오전 4시", "오전 5시", "오전 6시", "오전 7시",
    "오전 8시", "오전 9시", "오전 10시", "오전 11시", "오후 12시",
    "오후 1시", "오후 2시", "오후 3시", "오후 4시", "오후 5시", "오후 6시", "오후 7시",
    "오후 8시", "오후 9시", "오후 10시", "오후 11시"
)

/**
 * 프로필 공개 설정 - 입력 영역
 */
@Composable
fun ProfileInputArea(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The analytics object is taken from the current context when the composable runs and is used
    // later inside the focus callback.
    val gaFabricAnalytics = LocalContext.current.getGAFabricAnalytics()

    // The caller's modifier must give this Column a bounded height, because the text field below
    // takes whatever height is left with weight(1f).
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SpaceVertically(16.dp)

        // When an edit is rejected, the field keeps showing the previous text, because the value
        // always comes from the text parameter.
        BasicTextField(
            value = text,
            onValueChange = {
                if (it.length <= maxProfileInputLength) {
                    // Edits that would pass 200 characters are dropped here rather than cut short.
                    // For example, pasting 10 characters into 195 gives 205, so nothing changes.
                    onTextChange(it)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
                .onFocusChanged {
                    // The check runs on every focus change, so an event is sent each time the
                    // field gains focus, including on later visits, and none is sent when it loses
                    // focus.
                    if (it.hasFocus) {
                        gaFabricAnalytics.sendEventMessenger("msg_profile_introduce_btn")
                    }
                },
            textStyle = TextStyle(
                color = Color(0xFF373F57),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            decorationBox = { innerTextField ->
                Box(Modifier.fillMaxWidth()) {
                    // The hint is drawn only while the text is empty, and it shares the Box with
                    // the real field so the cursor appears over it.
                    if (text.isEmpty()) {
                        Text(
                            "나를 표현하는 한마디, 나의 전문분야, 관심사 \n또는 인사담당자에게 하고 싶은 메시지를\n남겨주셔도 좋습니다:)",
                            style = TextStyle(
                                color = Color(0xFF8491A7),
                                fontSize = 14.dp.toSp(),
                                fontWeight = FontWeight.Normal,
                                fontFamily = pretendardFamily
                            )
                        )
                    }
                    // The actual editable text is drawn after the hint, so it sits on top of it.
                    innerTextField()
                }
            }
        )

        // 글자 수
        Text(
            text = "${text.length}/${maxProfileInputLength}자",
            modifier = Modifier
                .align(Alignment.End)
                .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 9.dp),
            style = TextStyle(
                color = Color(0xFF8491A7),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily
            )
        )
    }
}

/**
 * 프로필 공개 설정 - 시작 시간 ~ 끝 시간 DropDown Picker
 */
@Composable
fun ProfileStartEndTimePicker(
    modifier: Modifier = Modifier,
    startTime: Int,
    onStartTimeSelect: (Int) -> Unit,
    endTime: Int,
    onEndTimeSelect: (Int) -> Unit
) {
    // Both dropdowns get weight(1f), so they split the width left after the fixed 24dp "~" between
    // them evenly.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The start and end selections are passed up separately, and neither value is checked
        // against the other here.
        ProfileTimeDropdown(
            startTime,
            { onStartTimeSelect(it) },
            Modifier
                .weight(1f)
                .height(40.dp)
        )

        Text(
            text = "~",
            modifier = Modifier.width(24.dp),
            style = TextStyle(
                color = Color(0xFF8491A7),
                fontSize = 15.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily
            ),
            textAlign = TextAlign.Center
        )

        ProfileTimeDropdown(
            endTime,
            { onEndTimeSelect(it) },
            Modifier
                .weight(1f)
                .height(40.dp)
        )
    }
}

/**
 * With startTime 9 and endTime 18, the preview shows "오전 9시" ~ "오후 6시".
 */
@Preview(widthDp = 360, backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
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
 * 프로필 공개 설정 - 시간 선택 DropDown
 */
@Composable
fun ProfileTimeDropdown(
    selectedIndex: Int,
    onTimeSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only whether the menu is open is remembered here, while the selected hour stays with the
    // caller.
    var isExpanded by remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        // The whole bordered row acts as the toggle, and indication = null turns off the visual
        // press feedback.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    border = BorderStroke(1.dp, Color(0xFFD7DCE5)),
                    shape = RoundedCornerShape(4.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Tapping the row again while the menu is open closes it.
                    isExpanded = !isExpanded
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            SpaceHorizontally(12.dp)
            // The selected index must be between 0 and 23, since any other value falls outside
            // timeTextList and throws.
            Text(
                text = timeTextList[selectedIndex],
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily
                )
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null
            )
            SpaceHorizontally(12.dp)
        }

        // The menu anchors to the surrounding Box, so it opens at the picker's position. Tapping
        // outside it closes it without a selection.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false }
        ) {
            // Because all 24 labels are distinct, indexOf returns each item's own position. For
            // example, choosing "오후 1시" reports 13, and the menu then closes.
            timeTextList.forEach { time ->
                DropdownMenuItem(
                    text = { Text(time) },
                    onClick = {
                        onTimeSelect.invoke(timeTextList.indexOf(time))
                        isExpanded = false
                    }
                )
            }
        }
    }
}

/**
 * Index 12 shows "오후 12시", the first afternoon entry.
 */
@Preview
@Composable
fun ProfileTimeDropdownPreview() {
    ProfileTimeDropdown(
        selectedIndex = 12,
        onTimeSelect = {},
        modifier = Modifier.fillMaxWidth()
    )
}
