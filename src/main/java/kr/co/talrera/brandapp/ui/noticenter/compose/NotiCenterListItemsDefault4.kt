/*
 * Renders one row of a lazy notification list. It reads the model at the given index, draws it
 * full width with a divider below, and wires two click paths that both carry that same model. A
 * tap on the row modifier goes to onTodayClick through NotiCenterTodayClickAction, while
 * NotiCenterListItem receives onItemClick routed through NotiCenterItemClickAction.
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

class NotiCenterListItemsDefault4(
    private val models: List<NotiCenterListItemModel>,
    private val onTodayClick: (NotiCenterListItemModel) -> Unit,
    private val onItemClick: (NotiCenterListItemModel) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within models; an out-of-range index throws.
        val item = models[index]
        // Remembered so the interaction source survives recomposition of this row; with indication
        // = null below, taps draw no visual feedback.
        val notiCenterCardInteractionSource = remember {
            MutableInteractionSource()
        }
        val modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = notiCenterCardInteractionSource,
                indication = null,
                onClick = { NotiCenterTodayClickAction(onTodayClick, item).invoke() }
            )
        NotiCenterListItem(
            model = item,
            modifier = modifier,
            onItemClick = { NotiCenterItemClickAction(onItemClick, item).invoke() }
        )
        Divider(
            color = Color(0xFFF4F6FA)
        )
    }
}
