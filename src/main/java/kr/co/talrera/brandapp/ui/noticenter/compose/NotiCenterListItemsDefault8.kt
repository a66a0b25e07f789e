/*
 * Renders one row of a lazy notification list from the model at the given index, full width with a
 * divider below. A tap on the row modifier is routed to onNotiClick through
 * NotiCenterNotiClickAction, while NotiCenterListItem gets its own onItemClick routed to
 * onPlainClick through NotiCenterPlainClickAction; both receive the same model.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kr.co.talrera.brandapp.models.NotiCenterListItemModel

class NotiCenterListItemsDefault8(
    private val models: List<NotiCenterListItemModel>,
    private val onNotiClick: (NotiCenterListItemModel) -> Unit,
    private val onPlainClick: (NotiCenterListItemModel) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within models; an out-of-range index throws.
        val item = models[index]
        // Kept across recompositions by remember; indication = null below means taps on the row
        // draw no visual feedback.
        val notiCenterCardInteractionSource = remember {
            MutableInteractionSource()
        }
        val modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = notiCenterCardInteractionSource,
                indication = null,
                onClick = { NotiCenterNotiClickAction(onNotiClick, item).invoke() }
            )
        NotiCenterListItem(
            model = item,
            modifier = modifier,
            onItemClick = { NotiCenterPlainClickAction(onPlainClick, item).invoke() }
        )
        Divider(
            color = Color(0xFFF4F6FA)
        )
    }
}
