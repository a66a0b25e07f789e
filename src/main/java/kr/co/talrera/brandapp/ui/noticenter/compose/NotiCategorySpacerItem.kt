/*
 * Lazy-list item that places a fixed 12dp horizontal space. The space is emitted through the
 * RowScope captured at construction, and the LazyItemScope argument is not used.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally

internal class NotiCategorySpacerItem(private val rowScope: RowScope) {
  @Composable
  operator fun invoke(item: LazyItemScope) {
    rowScope.SpaceHorizontally(12.dp)
  }
}
