/*
 * Supplies a fixed 12.dp horizontal gap as a lazy-list item. It draws through the RowScope
 * captured at construction, not through the item scope.
 */
package kr.co.talrera.brandapp.feature.notice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally

// Horizontal gap item placed in the category row.
internal class NotiCategorySpacer(private val rowScope: RowScope) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        rowScope.SpaceHorizontally(12.dp)
    }
}
