/*
 * Renders one row in the list of today's notifications. It has the same layout as NotiItemContent:
 * a full-width clickable NotiCenterListItem with no ripple, followed by a divider.
 */
package kr.co.talrera.brandapp.feature.notice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.NotiCenterListItemModel

private class TodayNotiItemContent(
    private val items: List<NotiCenterListItemModel>,
    private val analytics: GAFabricAnalytics,
    private val onClick: (NotiCenterListItemModel) -> Unit,
    private val onItemCallback: (NotiCenterListItemModel) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
    ) {
        // p2 comes from the lazy list and must be a valid index into items, or the lookup throws.
        val item = items[p2]
        // The remembered interaction source lasts for as long as this item slot stays composed.
        val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
        // The only difference from NotiItemContent is that clicks and item callbacks go through
        // TodayNotiClickAction and TodayNotiItemCallback, each bound to this item.
        NotiCenterListItem(
            item = item,
            modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = TodayNotiClickAction(analytics, onClick, item),
                ),
            onItemCallback = TodayNotiItemCallback(onItemCallback, item),
        )
        // A divider is drawn after every row, including the last one.
        Divider(color = Color(0xFFF4F6FA))
    }
}
