/*
 * Renders the category chip at index i of a lazy list, styled as selected or unselected. One
 * reference-identity check against selectedCategory sets the text colour, the font weight and the
 * background colour together. Tapping the chip forwards its category to onCategoryClick.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.models.NotiCenterCategory
import kr.co.talrera.brandapp.libraries.components.RoundedText
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.libraries.components.toSp

class NotiCategoryItemContent(
  private val items: List<Any?>,
  private val selectedCategory: NotiCenterCategory,
  private val onCategoryClick: (NotiCenterCategory) -> Unit,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, i: Int) {
    // Every entry in items must be a NotiCenterCategory, or this cast throws.
    val category = items[i] as NotiCenterCategory
    val text = category.text
    val style = TextStyle(
      color = if (selectedCategory === category) {
        Color(0xFF4876EF)
      } else {
        Color(0xFF5C667B)
      },
      fontSize = 15.dp.toSp(),
      fontWeight = if (selectedCategory === category) {
        FontWeight.Bold
      } else {
        FontWeight.Normal
      },
      fontFamily = notoSansFamily,
      letterSpacing = -(0.5.dp.toSp()),
    )
    val containerColor = if (selectedCategory === category) {
      Color(0xFF4876EF)
    } else {
      Color(0xFFD7DCE5)
    }
    val padding = PaddingValues(horizontal = 12.dp)
    val modifier = Modifier.height(32.dp)
    // The outer modifier fixes the height at 32dp, while RoundedText receives 30dp as its own
    // height.
    RoundedText(
      text = text,
      modifier = modifier,
      style = style,
      backgroundColor = containerColor,
      height = 30.dp,
      contentPadding = padding,
      onClick = { onCategoryClick(category) },
    )
  }
}
