/*
 * Pieces of the notification center list: a divider marking the end of today's section, the filter
 * row's leading gap and category chips, and the delete entry of an overflow menu. The chip keeps
 * no selection of its own; the caller passes the current filter and gets taps back through
 * onSelect.
 */
package kr.co.talrera.brandapp.feature.notice

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.libraries.components.RoundedText
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.models.remote.NotiCenterCategory

/**
 * 오늘 알림 구간의 처음 / 끝 (끝에만 8dp 구분선)
 */
@Composable
fun NotiTopBannerItem(isLast: Boolean = false) {
    // With the default isLast = false the call emits nothing at all, so callers can place it at
    // both ends unconditionally.
    if (isLast) {
        Divider(thickness = 8.dp, color = Color(0xFFEAEDF4))
    }
}

/**
 * 카테고리 줄 앞 여백
 */
@Composable
fun NotiCategorySpacer() {
    Spacer(Modifier.width(12.dp))
}

/**
 * 카테고리 칩: 선택된 카테고리는 굵은 파란 글자
 */
@Composable
fun NotiCategoryItem(
    category: NotiCenterCategory,
    onSelect: (NotiCenterCategory) -> Unit,
    filter: NotiCenterCategory,
) {
    // Selected means filter == category, which flips text colour, weight and the backgroundColor
    // argument together; since RoundedText fills with borderColor and strokes with
    // backgroundColor, the selected chip gets a blue outline over a transparent fill.
    RoundedText(
        text = category.text,
        modifier = Modifier.height(32.dp),
        style = TextStyle(
            color = if (filter == category) Color(0xFF4876EF) else Color(0xFF5C667B),
            fontSize = 15.dp.toSp(),
            fontWeight = if (filter == category) FontWeight.Bold else FontWeight.Normal,
            fontFamily = pretendardFamily
        ),
        backgroundColor = if (filter == category) Color(0xFF4876EF) else Color(0xFFD7DCE5),
        height = 30.dp,
        contentPadding = PaddingValues(horizontal = 12.dp)
    ) {
        onSelect(category)
    }
}

/**
 * 더보기 메뉴의 삭제 항목 (36dp)
 */
@Composable
fun DeleteMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        text = { Text(text = text) },
        onClick = onClick,
        modifier = modifier.height(36.dp),
    )
}
