/*
 * Renders one category chip in a lazy row, chosen by index, and styles it as selected when it
 * equals selectedCategory. Taps report that chip's category through onCategoryClick.
 */
package kr.co.talrera.brandapp.feature.notice

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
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

class NotiCategoryItem(
    private val categories: List<NotiCenterCategory>,
    private val selectedCategory: NotiCenterCategory,
    private val onCategoryClick: (NotiCenterCategory) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Indexes straight into categories, so the caller must pass indices from a list of the
        // same size; an out-of-range index throws.
        val notiCategory = categories[index]

        // Selection is tested by equality with selectedCategory, so every entry that compares
        // equal is highlighted. Selected chips use the same blue for text and background, with
        // bold weight.
        RoundedText(
            text = notiCategory.text,
            modifier = Modifier.height(32.dp),
            style = TextStyle(
                color = if (selectedCategory == notiCategory) Color(0xFF4876EF) else Color(0xFF5C667B),
                fontSize = 15.dp.toSp(),
                fontWeight = if (selectedCategory == notiCategory) FontWeight.Bold else FontWeight.Normal,
                fontFamily = pretendardFamily
            ),
            backgroundColor = if (selectedCategory == notiCategory) Color(0xFF4876EF) else Color(
                0xFFD7DCE5
            ),
            height = 30.dp,
            contentPadding = PaddingValues(horizontal = 12.dp)
        ) {
            // The trailing lambda passes this chip's own category, not the currently selected one,
            // to onCategoryClick.
            onCategoryClick(notiCategory)
        }
    }
}
