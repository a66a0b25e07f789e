package kr.co.talrera.brandapp.feature.fostiny.extension

import android.widget.ImageButton

import androidx.core.content.ContextCompat

import kr.co.talrera.brandapp.feature.fostiny.R

/**
 * 선택된 상태의 스타일 적용 (선택 배경 틴트 + 흰색 아이콘)
 */
fun ImageButton.applySelectedStyle() {
    backgroundTintList = ContextCompat.getColorStateList(context, R.color.fostinySoundSelected)
    imageTintList = ContextCompat.getColorStateList(context, R.color.white)
}

/**
 * 선택되지 않은 상태의 스타일 적용 (배경 틴트 제거 + 비선택 아이콘 틴트)
 */
fun ImageButton.applyUnselectedStyle() {
    // Clearing the tint restores the button's own background instead of painting an unselected
    // colour.
    backgroundTintList = null
    imageTintList = ContextCompat.getColorStateList(context, R.color.fostinyImageUnselectedTint)
}
