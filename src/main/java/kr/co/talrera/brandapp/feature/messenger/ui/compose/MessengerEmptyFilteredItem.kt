/*
 * Shows the empty state for a filtered messenger list as one lazy item, labelled from the
 * MessengerFilter given at construction.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter

internal class MessengerEmptyFilteredItem(
    private val filter: MessengerFilter
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The label is the filter's text with a fixed suffix appended and is rebuilt on each
            // composition. The item fills the available size inside 48dp horizontal and 24dp
            // vertical padding.
            MessengerEmptyFilteredList(
                filterText = "${filter.text}가 없어요!",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = 48.dp,
                        vertical = 24.dp
                    )
            )
        }
    }
}
